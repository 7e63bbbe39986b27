/*
 * Passes a scale factor divided by the output width and height to the shader as two float
 * uniforms, so the per-pixel step follows the output size. onInit must run before
 * onOutputSizeChanged so that the uniform locations are valid.
 */
package app.gl;

import android.opengl.GLES20;

import strings.StringDecoder;

public class ScaleGlFilter extends GlFilter {
    public float scale = 1.0f;
    public float scaleX;
    public float scaleY;
    public int scaleXLocation;
    public int scaleYLocation;

    static {
        StringDecoder.decode("");
    }

    public ScaleGlFilter(String shaderSource) {
        super(StringDecoder.decode(""), shaderSource);
    }

    @Override
    public void onInit() {
        super.onInit();
        this.scaleXLocation = GLES20.glGetUniformLocation(this.programHandle, StringDecoder.decode(""));
        this.scaleYLocation = GLES20.glGetUniformLocation(this.programHandle, StringDecoder.decode(""));
    }

    @Override
    public void onOutputSizeChanged(int width, int height) {
        this.outputWidth = width;
        this.outputHeight = height;
        this.scale = this.scale;
        // Example: scale 1.0 at width 1080 gives scaleX ≈ 0.000926, while a width of 0 gives
        // infinity.
        this.scaleX = this.scale / (float) width;
        this.scaleY = this.scale / (float) height;
        this.setFloat(this.scaleXLocation, this.scaleX);
        this.setFloat(this.scaleYLocation, this.scaleY);
    }

    @Override
    public void applyUniforms() {
        // scaleX stays 0 until a size is set, so the uniforms are not pushed before then.
        if (scaleX != 0.0f) {
            this.setFloat(this.scaleXLocation, this.scaleX);
            this.setFloat(this.scaleYLocation, this.scaleY);
        }
    }
}
