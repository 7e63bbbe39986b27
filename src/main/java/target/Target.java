package target;

// Base of the objects that receive a loaded resource of type T.
public abstract class Target<T> {
}
