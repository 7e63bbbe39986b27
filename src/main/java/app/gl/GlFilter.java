/*
 * Wraps one GL program: initialize compiles and links the two shader sources, caches the attribute
 * and uniform handles, then lets subclasses push uniforms through applyUniforms. setFloat queues
 * uniform changes from any thread, and they are replayed at the start of the next draw, which
 * needs the GL thread and a current context. release deletes the program and then calls the
 * destroy hook.
 */
package app.gl;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

// An OpenGL ES 2 program that draws a texture onto a quad; subclasses add uniforms.
public class GlFilter {
    public final String vertexShader;
    public final String fragmentShader;
    public int programHandle;
    public int positionHandle;
    public int textureHandle;
    public int textureCoordHandle;
    public int outputWidth;
    public int outputHeight;
    /**
     * Set by onInit and cleared by release; draw skips drawing while it is false.
     */
    public boolean initialized;
    /**
     * Uniform updates waiting for the GL thread, guarded by their own lock because setters and
     * draw may run on different threads.
     */
    private final List<Runnable> pendingOnDraw = new ArrayList<>();

    // A filter that draws its input unchanged.
    public GlFilter() {
        // The attribute and uniform names here must match the ones onInit looks up; a subclass
        // shader that renames them gets -1 locations.
        this("attribute vec4 position;\nattribute vec4 inputTextureCoordinate;\nvarying vec2 textureCoordinate;\n"
                        + "void main() {\n    gl_Position = position;\n    textureCoordinate = inputTextureCoordinate.xy;\n}",
                "varying highp vec2 textureCoordinate;\nuniform sampler2D inputImageTexture;\n"
                        + "void main() {\n    gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n}");
    }

    public GlFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }

    /**
     * onInit must come first, because applyUniforms needs the linked program and its handles.
     */
    public final void initialize() {
        onInit();
        applyUniforms();
    }

    public void ensureInitialized() {
        if (!initialized) {
            initialize();
        }
    }

    public void onInit() {
        programHandle = GLES20.glCreateProgram();
        GLES20.glAttachShader(programHandle, loadShader(GLES20.GL_VERTEX_SHADER, vertexShader));
        GLES20.glAttachShader(programHandle, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentShader));
        GLES20.glLinkProgram(programHandle);
        positionHandle = GLES20.glGetAttribLocation(programHandle, "position");
        textureHandle = GLES20.glGetUniformLocation(programHandle, "inputImageTexture");
        textureCoordHandle = GLES20.glGetAttribLocation(programHandle, "inputTextureCoordinate");
        initialized = true;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    // Called after onInit to push the filter's uniform values.
    public void applyUniforms() {
    }

    /**
     * Only records the size; draw in this class never reads it.
     */
    public void onOutputSizeChanged(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    public void setFloat(int location, float value) {
        synchronized (pendingOnDraw) {
            // Queued rather than set at once because the GL call needs the GL thread with this
            // program in use; the task initialises the program first if needed.
            pendingOnDraw.add(() -> {
                ensureInitialized();
                GLES20.glUniform1f(location, value);
            });
        }
    }

    public void draw(int texture, FloatBuffer vertexCoords, FloatBuffer texCoords) {
        // The program is made current before the queued uniforms are replayed, so they land on
        // this program.
        GLES20.glUseProgram(programHandle);
        synchronized (pendingOnDraw) {
            for (Runnable task : pendingOnDraw) {
                task.run();
            }
            pendingOnDraw.clear();
        }
        // Queued tasks have already run and been cleared even when nothing is drawn.
        if (!initialized) {
            return;
        }
        // The buffers are rewound because glVertexAttribPointer reads from the buffer's current
        // position; two floats per vertex and four vertices in a triangle strip make one quad.
        vertexCoords.position(0);
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 0, vertexCoords);
        GLES20.glEnableVertexAttribArray(positionHandle);
        texCoords.position(0);
        GLES20.glVertexAttribPointer(textureCoordHandle, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        GLES20.glEnableVertexAttribArray(textureCoordHandle);
        // The texture goes on unit 0, and the sampler uniform is pointed at unit 0 to match.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glUniform1i(textureHandle, 0);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        // The attributes and the texture binding are undone so the next program does not inherit
        // this filter's bindings.
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(textureCoordHandle);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    // Frees what the subclass holds; called by release().
    public void destroy() {
    }

    public final void release() {
        // Cleared first so a later ensureInitialized rebuilds the program; programHandle keeps its
        // old value.
        initialized = false;
        GLES20.glDeleteProgram(programHandle);
        destroy();
    }
}
