package o00o000O;

// Base of the function objects (Kotlin's Lambda); the argument is the function's arity.
public abstract class OooOo_2 {
    public OooOo_2(int arity) {
    }
}
