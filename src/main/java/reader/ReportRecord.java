/*
 * An abstract pull-style reader. Callers peek at the next Token, step into arrays and objects with
 * the begin and end calls, and read or skip names and values. Every call may throw GrsUtils.
 */
package reader;

// Streaming JSON reader of animation files.
public abstract class ReportRecord {
    public enum Token {
        BEGIN_ARRAY, END_ARRAY, BEGIN_OBJECT, END_OBJECT, NAME, STRING, NUMBER, BOOLEAN, NULL, END_DOCUMENT
    }

    public static final class Options {
        public final String[] names;

        private Options(String[] names) {
            this.names = names;
        }

        /**
         * The names array is stored as given, not copied, so later changes to an array passed in
         * also change the Options.
         */
        public static Options of(String... names) {
            return new Options(names);
        }
    }

    public abstract void beginArray() throws GrsUtils;

    public abstract void endArray() throws GrsUtils;

    public abstract void beginObject() throws GrsUtils;

    public abstract void endObject() throws GrsUtils;

    public abstract boolean hasNext() throws GrsUtils;

    public abstract Token peek() throws GrsUtils;

    public abstract double nextDouble() throws GrsUtils;

    public abstract int selectName(Options options) throws GrsUtils;

    public abstract void skipName() throws GrsUtils;

    public abstract void skipValue() throws GrsUtils;
}
