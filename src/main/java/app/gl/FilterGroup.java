/*
 * Runs a chain of GL filters as one filter, feeding each stage's output texture to the next stage.
 * flattenFilters expands nested groups into mergedFilters. onOutputSizeChanged then allocates one
 * offscreen framebuffer and texture for every stage except the last. draw walks the merged list
 * and binds those framebuffers in turn. The call order matters: without a flattened list no
 * framebuffers are allocated, and draw then does nothing.
 */
package app.gl;

import static android.opengl.GLES20.*;

import android.annotation.SuppressLint;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import app.media.AppUtils;

import render.ShaderConfig;

import geometry.GlGeometry;

public class FilterGroup extends GlFilter {
    /**
     * Direct children in the order they were added; nested groups stay nested here and are
     * expanded only by flattenFilters.
     */
    public List<GlFilter> filters = null;
    /**
     * Flat list of stages that draw actually runs; null until flattenFilters has run once.
     */
    public List<GlFilter> mergedFilters;
    /**
     * One framebuffer per stage except the last, indexed by stage; null before sizing and after
     * release.
     */
    public int[] frameBuffers;
    public int[] frameTextures;
    public final FloatBuffer vertexBuffer;
    public final FloatBuffer textureBuffer;
    public final FloatBuffer flippedTextureBuffer;

    public FilterGroup() {
        this.filters = new ArrayList<>();
        // Direct buffers in native byte order, 4 bytes per float, rewound to position 0 so GL
        // reads from the first coordinate.
        this.vertexBuffer = ByteBuffer.allocateDirect(GlGeometry.VERTEX_COORDS.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.vertexBuffer.put(GlGeometry.VERTEX_COORDS).position(0);
        this.textureBuffer = ByteBuffer.allocateDirect(AppUtils.TEXTURE_NO_ROTATION.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.textureBuffer.put(AppUtils.TEXTURE_NO_ROTATION).position(0);
        // Coordinates from getTextureCoords with the default rotation and the last flag set; draw
        // uses them only for the final stage when the stage count is even.
        float[] flippedCoords = AppUtils.getTextureCoords(ShaderConfig.DEFAULT_ROTATION, false, true);
        this.flippedTextureBuffer = ByteBuffer.allocateDirect(flippedCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        this.flippedTextureBuffer.put(flippedCoords).position(0);
    }

    @SuppressLint("WrongCall")
    @Override
    public void draw(int texture, FloatBuffer vertexCoords, FloatBuffer texCoords) {
        this.ensureInitialized();
        // Draws nothing unless initialization succeeded and onOutputSizeChanged has allocated
        // framebuffers for a flattened list.
        if (this.initialized && this.frameBuffers != null && this.frameTextures != null && this.mergedFilters != null) {
            int size = this.mergedFilters.size();

            // Every filter except the last renders into its own framebuffer,
            // whose texture becomes the input of the next filter.
            for (int i = 0; i < size; i++) {
                GlFilter filter = this.mergedFilters.get(i);
                boolean notLast = i < (size - 1);
                if (notLast) {
                    glBindFramebuffer(GL_FRAMEBUFFER, this.frameBuffers[i]);
                    glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
                }

                // Only the first stage gets the caller's texture and coordinates; every later
                // stage reads an offscreen texture through the group's own full-screen buffers.
                if (i == 0) {
                    filter.draw(texture, vertexCoords, texCoords);
                } else {
                    FloatBuffer coords;
                    if (i == (size - 1)) {
                        coords = this.vertexBuffer;
                        // Stage-count parity picks the final coordinates: with 2 stages the last
                        // uses flippedTextureBuffer, with 3 it uses textureBuffer.
                        texCoords = (size % 2) == 0 ? this.flippedTextureBuffer : this.textureBuffer;
                        vertexCoords = coords;
                    } else {
                        coords = this.vertexBuffer;
                        texCoords = this.textureBuffer;
                        vertexCoords = coords;
                    }

                    filter.draw(texture, vertexCoords, texCoords);
                }

                if (notLast) {
                    glBindFramebuffer(GL_FRAMEBUFFER, 0);
                    // With 3 stages, stage 0 writes frameTextures[0], stage 1 reads it and writes
                    // frameTextures[1], and stage 2 reads that; since each step unbinds to 0, the
                    // last stage draws to framebuffer 0 whenever there are two or more stages.
                    texture = this.frameTextures[i];
                }
            }

        }
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        this.outputWidth = width;
        this.outputHeight = height;
        // Old targets are freed first because their size no longer matches the new output.
        if (this.frameBuffers != null) {
            this.releaseFrameBuffers();
        }

        int size = this.filters.size();

        // Sizes go to the direct children, not to mergedFilters; a nested group passes them on and
        // allocates its own targets through this same override.
        for (int i = 0; i < size; ++i) {
            GlFilter filter = this.filters.get(i);
            filter.onOutputSizeChanged(width, height);
        }

        if (this.mergedFilters != null && this.mergedFilters.size() > 0) {
            // Stage count minus one: a single filter needs no offscreen target, so the arrays are
            // empty.
            size = this.mergedFilters.size() - 1;
            this.frameBuffers = new int[size];
            this.frameTextures = new int[size];

            for (int i = 0; i < size; ++i) {
                glGenFramebuffers(1, this.frameBuffers, i);
                glGenTextures(1, this.frameTextures, i);
                glBindTexture(GL_TEXTURE_2D, this.frameTextures[i]);
                // Allocates width × height RGBA byte storage with no initial pixels, which is then
                // attached as the framebuffer's color target.
                glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, width, height, 0, GL_RGBA, GL_UNSIGNED_BYTE, null);
                glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, 9729.0f);
                glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, 9729.0f);
                glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, 33071.0f);
                glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, 33071.0f);
                glBindFramebuffer(GL_FRAMEBUFFER, this.frameBuffers[i]);
                glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, this.frameTextures[i], 0);
                // Unbinds both so that later GL calls don't write into this target.
                glBindTexture(GL_TEXTURE_2D, 0);
                glBindFramebuffer(GL_FRAMEBUFFER, 0);
            }

        }
    }

    /**
     * Rebuilds mergedFilters in place, recursing into nested groups and inlining their lists in
     * order. An empty nested group adds nothing, and a filter added twice appears twice. Call this
     * before onOutputSizeChanged, which sizes the framebuffer arrays from this list.
     */
    public void flattenFilters() {
        if (this.filters != null) {
            if (this.mergedFilters == null) {
                this.mergedFilters = new ArrayList<>();
            } else {
                this.mergedFilters.clear();
            }

            for (GlFilter filter : this.filters) {
                if (filter instanceof FilterGroup) {
                    FilterGroup group = (FilterGroup) filter;
                    group.flattenFilters();
                    List<GlFilter> sub = group.mergedFilters;
                    if (sub != null && !sub.isEmpty()) {
                        this.mergedFilters.addAll(sub);
                    }
                } else {
                    this.mergedFilters.add(filter);
                }
            }

        }
    }

    @Override
    public void destroy() {
        // Releases the direct children in filters, not the flattened list.
        this.releaseFrameBuffers();
        for (GlFilter filter : this.filters) {
            filter.release();
        }

    }

    @Override
    public void onInit() {
        super.onInit();
        // Initializes the direct children after the base program has been set up.
        for (GlFilter filter : this.filters) {
            filter.initialize();
        }

    }

    /**
     * Deletes the textures and framebuffers and nulls both arrays, so a repeated call does nothing
     * and draw stops until a size is set again.
     */
    public final void releaseFrameBuffers() {
        if (this.frameTextures != null) {
            GLES20.glDeleteTextures(this.frameTextures.length, this.frameTextures, 0);
            this.frameTextures = null;
        }

        if (this.frameBuffers != null) {
            GLES20.glDeleteFramebuffers(this.frameBuffers.length, this.frameBuffers, 0);
            this.frameBuffers = null;
        }

    }
}
