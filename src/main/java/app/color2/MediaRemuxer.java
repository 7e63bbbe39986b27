/*
 * Copies, without re-encoding, the samples of the extractor track whose format value under a
 * decoded key starts with a decoded prefix into a new MPEG-4 file. The muxer is created and
 * started only when such a track is found, so with no match the method returns false and creates
 * no output.
 */
package app.color2;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

public class MediaRemuxer {

    /**
     * 将匹配的轨道数据写入新的 MP4 文件
     */
    public static boolean extractTrack(String sourcePath, String targetPath) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(sourcePath);

        MediaMuxer mediaMuxer = null;
        int muxerTrackIndex = -1;

        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat trackFormat = extractor.getTrackFormat(i);
            if (trackFormat.getString(strings.StringDecoder.decode("")).startsWith(strings.StringDecoder.decode(""))) {
                extractor.selectTrack(i);
                mediaMuxer = new MediaMuxer(targetPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                muxerTrackIndex = mediaMuxer.addTrack(trackFormat);
                mediaMuxer.start();
            }
        }

        if (mediaMuxer == null) {
            return false;
        }
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        info.presentationTimeUs = 0;

        // Each sample must fit in this 500 KiB buffer; readSampleData returns -1 once no samples
        // remain, which ends the loop.
        ByteBuffer buffer = ByteBuffer.allocate(500 * 1024);

        int sampleSize = 0;
        while ((sampleSize = extractor.readSampleData(buffer, 0)) > 0) {
            info.offset = 0;
            info.size = sampleSize;
            info.flags = extractor.getSampleFlags();
            // Flags and presentation time are copied from each source sample so the output keeps
            // the original sync frames and timing.
            info.presentationTimeUs = extractor.getSampleTime();
            mediaMuxer.writeSampleData(muxerTrackIndex, buffer, info);
            extractor.advance();
        }

        extractor.release();
        mediaMuxer.stop();
        mediaMuxer.release();
        return true;
    }
}
