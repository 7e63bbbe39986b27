/*
 * Wraps an output destination in one of two shapes: an existing OutputTarget with placeholder file
 * fields, or a file opened through RandomAccessFile.
 */
package app.io;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import strings.StringDecoder;

import app.parse.Defaults;
import app.parse.OutputTarget;
import app.parse.Span;

public class FileSink {
    public Object fileDescriptor;
    public Object outputStream;
    public Object raf;

    public FileSink(OutputTarget src) {
        this.outputStream = src;
        this.raf = Defaults.NONE;
        this.fileDescriptor = new Span(0, 0);
    }

    public FileSink(File file) throws IOException {
        RandomAccessFile raf = new RandomAccessFile(file, StringDecoder.decode("AR8="));
        this.raf = raf;
        this.fileDescriptor = raf.getFD();
        // The buffered stream writes through the same descriptor as raf, so its bytes reach the
        // file only once flushed.
        this.outputStream = new BufferedOutputStream(new FileOutputStream(raf.getFD()));
    }
}
