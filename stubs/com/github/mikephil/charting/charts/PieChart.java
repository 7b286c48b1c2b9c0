// Replacement for MPAndroidChart, which no registry here serves: a view that draws its data set's
// slices in proportion to their values and in the set's colours, with a legend of the slice labels
// in the legend's text colour, or the no-data text while it has no data.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * Extends plain View rather than the library's chart base classes, so the settings that the real
 * PieChart inherits, such as touch rotation, highlighting and offsets, are not there.
 */
public class PieChart extends View {

    private PieData data;
    private float total;
    private String noDataText = "No chart data available.";
    private Description description = new Description();
    private final Legend legend = new Legend();
    /** Share of each slice drawn so far, from 0 to 1, while animateY runs. */
    private float phaseY = 1f;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public PieData getData() {
        return data;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void notifyDataSetChanged() {
        total = data == null ? 0f : data.getYValueSum();
        invalidate();
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float pad = dp(8);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        if (data == null) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        PieDataSet set = data.getDataSet();
        int count = set.getEntryCount();
        float line = paint.getTextSize() * 1.5f;
        float box = paint.getTextSize();
        boolean vertical = legend.getOrientation() == Legend.LegendOrientation.VERTICAL;

        // Room for the legend: a column beside the pie, or a row under or over it.
        float legendWidth = 0;
        for (int i = 0; i < count; i++) {
            String label = set.getEntryForIndex(i).getLabel();
            float width = box + pad + paint.measureText(label == null ? "" : label) + pad;
            legendWidth = vertical ? Math.max(legendWidth, width) : legendWidth + width;
        }
        float pieLeft = 0, pieTop = 0, pieWidth = getWidth(), pieHeight = getHeight();
        if (vertical) {
            pieWidth -= legendWidth;
            if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT) {
                pieLeft = legendWidth;
            }
        } else {
            pieHeight -= line;
            if (legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP) {
                pieTop = line;
            }
        }

        float radius = Math.max(0, Math.min(pieWidth, pieHeight) / 2f - pad);
        float cx = pieLeft + pieWidth / 2f, cy = pieTop + pieHeight / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = 270f;
        // Unlike the library's PieChart, which by default cuts a hole in the centre and writes
        // each slice's value and label on it, slices here are solid wedges with no text, and the
        // labels appear only in the legend.
        for (int i = 0; i < count && total > 0; i++) {
            float sweep = set.getEntryForIndex(i).getY() / total * 360f * phaseY;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, angle, sweep, true, paint);
            angle += sweep;
        }

        float x, y;
        if (vertical) {
            x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? 0 : pieLeft + pieWidth;
            y = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP ? 0
                    : legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER
                    ? (getHeight() - count * line) / 2f : getHeight() - count * line;
        } else {
            x = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.LEFT ? pad
                    : legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER
                    ? (getWidth() - legendWidth) / 2f : getWidth() - legendWidth;
            y = pieTop == 0 ? pieHeight : 0;
        }
        paint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < count; i++) {
            String label = set.getEntryForIndex(i).getLabel();
            label = label == null ? "" : label;
            paint.setColor(set.getColor(i));
            canvas.drawRect(x, y + (line - box) / 2f, x + box, y + (line + box) / 2f, paint);
            paint.setColor(legend.getTextColor());
            canvas.drawText(label, x + box + pad, y + (line + box) / 2f, paint);
            if (vertical) {
                y += line;
            } else {
                x += box + pad + paint.measureText(label) + pad;
            }
        }

        if (description.getText() != null && !description.getText().isEmpty()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            paint.setTextSize(dp(description.getTextSize()));
            canvas.drawText(description.getText(), getWidth() - pad, getHeight() - pad, paint);
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
