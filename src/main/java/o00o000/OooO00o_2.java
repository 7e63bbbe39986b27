package o00o000;

// A function without arguments (Kotlin's Function0).
public interface OooO00o_2 {
    Object invoke();
}
