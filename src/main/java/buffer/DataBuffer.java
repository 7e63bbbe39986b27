package buffer;

// Sample bytes handed to a track output.
public class DataBuffer {
}
