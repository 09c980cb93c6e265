// Stand-in for MagicIndicator (not served by the registry): a line along the bottom edge under the
// selected title. MODE_MATCH_EDGE spans the whole title, MODE_WRAP_CONTENT its text, and
// MODE_EXACTLY uses lineWidth, centred. While the pager scrolls the line slides between titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {

    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_WRAP_CONTENT = 1;
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private List<Rect> titleBounds = new ArrayList<>();
    private int mode = MODE_MATCH_EDGE;
    private float lineWidth;
    private float lineHeight;
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
        invalidate();
    }

    /** The line takes the first colour. */
    public void setColors(Integer... colors) {
        // The library picks the colour by page, cycling through the list, and blends neighbouring
        // colours while the pager scrolls. Here only the first colour is ever used, whatever the
        // page.
        if (colors.length > 0) {
            paint.setColor(colors[0]);
            invalidate();
        }
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        this.titleBounds = titleBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        this.position = position;
        this.offset = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (titleBounds.isEmpty()) {
            return;
        }
        Rect from = titleBounds.get(Math.max(0, Math.min(position, titleBounds.size() - 1)));
        Rect to = titleBounds.get(Math.max(0, Math.min(position + 1, titleBounds.size() - 1)));
        float center = from.centerX() + (to.centerX() - from.centerX()) * offset;
        float span = lineSpan(from) + (lineSpan(to) - lineSpan(from)) * offset;
        lineRect.set(center - span / 2, getHeight() - lineHeight, center + span / 2, getHeight());
        canvas.drawRect(lineRect, paint);
    }

    private float lineSpan(Rect title) {
        if (mode == MODE_EXACTLY) {
            return lineWidth;
        }
        // WRAP_CONTENT approximates the text width by the title less its 10dp side paddings.
        return Math.max(0, title.width() - (mode == MODE_WRAP_CONTENT ? UIUtil.dip2px(getContext(), 20) : 0));
    }
}
