package o00o000O;

// Marker type of the default-arguments constructors (Kotlin's DefaultConstructorMarker).
public final class OooOOO0_2 {
}
