package io;

// Source of the bytes of a pushed stream.
public interface DataSource {
}
