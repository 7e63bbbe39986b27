/*
 * Draws a colour swatch as a circle: a checkerboard disc, the drawable's colour filled over it,
 * then a ring outline on top. The three paints are built once in the constructor. draw sizes
 * everything from the canvas width on each call, and setColor triggers a redraw.
 */
package app.color;

import app.drawable.DrawUtils;
import app.drawable.DrawUtils.PaintBuilder;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;

public class ColorCircleDrawable extends ColorDrawable {
    public Paint fillPaint;
    public float strokeWidth;
    public Paint strokePaint;
    public Paint shaderPaint;

    public ColorCircleDrawable(int i) {
        super(i);
        PaintBuilder newPaintBuilder = DrawUtils.newPaintBuilder();
        Style style = Style.STROKE;
        newPaintBuilder.paint.setStyle(style);
        float f = this.strokeWidth;
        newPaintBuilder.paint.setStrokeWidth(f);
        newPaintBuilder.paint.setColor(-6381922);
        this.strokePaint = newPaintBuilder.paint;
        PaintBuilder newPaintBuilder2 = DrawUtils.newPaintBuilder();
        Style style2 = Style.FILL;
        newPaintBuilder2.paint.setStyle(style2);
        newPaintBuilder2.paint.setColor(0);
        this.fillPaint = newPaintBuilder2.paint;
        PaintBuilder newPaintBuilder3 = DrawUtils.newPaintBuilder();
        Shader createCheckerboard = DrawUtils.createCheckerboard(26);
        newPaintBuilder3.paint.setShader(createCheckerboard);
        this.shaderPaint = newPaintBuilder3.paint;
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawColor(0);
        // Half the canvas width is both centre and outer size. For width 200 the centre is
        // (100,100), the stroke is 12.5 and the radius is 87.5, which keeps the ring inside.
        float width = ((float) canvas.getWidth()) / 2.0f;
        this.strokeWidth = width / 8.0f;
        this.strokePaint.setStrokeWidth(this.strokeWidth);
        this.fillPaint.setColor(getColor());
        float f = width - this.strokeWidth;
        // Layer order matters: the checkerboard goes first so a translucent colour shows it
        // through, and the ring goes last so it stays visible.
        canvas.drawCircle(width, width, f, this.shaderPaint);
        canvas.drawCircle(width, width, f, this.fillPaint);
        canvas.drawCircle(width, width, f, this.strokePaint);
    }

    @Override
    public void setColor(int i) {
        super.setColor(i);
        invalidateSelf();
    }
}
