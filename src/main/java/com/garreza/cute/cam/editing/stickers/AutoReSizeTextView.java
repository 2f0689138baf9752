/*
 * Text view that shrinks or grows its font to fit its content box, and can draw a strike line and
 * per-line underlines with paints the caller supplies. Text and size changes call adjustTextSize,
 * which binary-searches a pixel size between the minimum and maximum through findFittingTextSize.
 * That method measures the text with a private copy of the view's paint, either as one line or as
 * a StaticLayout using the stored line spacing and maxLines. Results are cached by text length,
 * and the cache is cleared when the view's size changes.
 */
package com.garreza.cute.cam.editing.stickers;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseIntArray;

import androidx.appcompat.widget.AppCompatTextView;

import sizing.SizeTester;

public class AutoReSizeTextView extends AppCompatTextView {
    public final RectF availableRect;
    public final boolean autoSizeEnabled;
    public final boolean cacheEnabled;
    public final boolean initialized;
    public final Rect lineBounds;
    public final float maxTextSize;
    public final RectF textRect;
    public final SizeTester sizeTester;
    public final SparseIntArray sizeCache;
    public float spacingAdd;
    public float spacingMult;
    public boolean strikeEnabled;
    public boolean underlineEnabled;
    public float minTextSize;
    public int maxLines;
    public int layoutWidth;
    public Paint strikePaint;
    public Paint underlinePaint;
    public final TextPaint textPaint;

    public AutoReSizeTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Color.parseColor("#ffffff");
        // Final fields still hold their defaults while the superclass constructor runs. Any
        // overridden setter it calls that reaches adjustTextSize therefore sees initialized as
        // false and returns before touching the cache or tester.
        this.initialized = true;
        this.strikeEnabled = false;
        this.underlineEnabled = false;
        this.cacheEnabled = true;
        this.maxTextSize = 500.0f;
        this.minTextSize = 20.0f;
        this.sizeTester = new SizeTester(this);
        this.spacingAdd = 0.0f;
        this.spacingMult = 1.0f;
        this.textRect = new RectF();
        this.lineBounds = new Rect();
        Color.parseColor("#ffffff");
        // A separate copy, so trial sizes set during measurement don't change the paint the view
        // draws with.
        this.textPaint = new TextPaint(getPaint());
        this.strikeEnabled = false;
        this.availableRect = new RectF();
        this.sizeCache = new SparseIntArray();
        // maxLines has no initializer, so a value set through the overridden setters during the
        // super constructor survives. If none was set it is 0 here and becomes -1, which
        // measurement treats as no line limit.
        if (this.maxLines == 0) {
            this.maxLines = -1;
        }
        this.autoSizeEnabled = true;
    }


    @Override
    public int getMaxLines() {
        return this.maxLines;
    }

    public final void adjustTextSize() {
        if (this.initialized) {
            getText().toString();
            if (this.autoSizeEnabled) {
                int minSize = (int) this.minTextSize;
                // The available box is the measured size minus compound padding; a negative height
                // is clamped to 0.
                int measuredHeight = (getMeasuredHeight() - getCompoundPaddingBottom()) - getCompoundPaddingTop();
                this.layoutWidth = (getMeasuredWidth() - getCompoundPaddingLeft()) - getCompoundPaddingRight();
                if (this.layoutWidth > 0) {
                    this.layoutWidth = (int) (((float) this.layoutWidth) - 0.0f);
                }
                if (((float) measuredHeight) < 0.0f) {
                    measuredHeight = (int) 0.0f;
                }
                float width = (float) this.layoutWidth;
                RectF rectF = this.availableRect;
                rectF.right = width;
                rectF.bottom = (float) measuredHeight;
                int maxSize = (int) this.maxTextSize;
                if (!this.cacheEnabled) {
                    measuredHeight = findFittingTextSize(minSize, maxSize, this.sizeTester, rectF);
                } else {
                    String text = getText().toString();
                    // The cache key is the text length, so different texts of equal length share
                    // one size. A 0 from the SparseIntArray means there is no entry yet.
                    int length = text == null ? 0 : text.length();
                    measuredHeight = this.sizeCache.get(length);
                    if (measuredHeight == 0) {
                        measuredHeight = findFittingTextSize(minSize, maxSize, this.sizeTester, rectF);
                        this.sizeCache.put(length, measuredHeight);
                    }
                }
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size found is set in pixels.
                setTextSize(0, (float) measuredHeight);
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.strikeEnabled) {
            // Drawn 5px in from each side, from 2px below the middle on the left to the middle on
            // the right.
            canvas.drawLine(5.0f, (float) ((getHeight() / 2) + 2), (float) (getWidth() - 5), (float) (getHeight() / 2), this.strikePaint);
        }
        if (this.underlineEnabled) {
            int i = 0;
            int lineCount = getLineCount();
            Layout layout = getLayout();
            while (i < lineCount) {
                // The underline sits 10px below each line's baseline. It runs from the first
                // character's x to the last character's x plus the first character's advance. For
                // example, a line starting at 0 whose first character is 12 wide and whose last
                // character starts at 88 ends at 100.
                int baseline = getLineBounds(i, this.lineBounds);
                int lineStart = layout.getLineStart(i);
                int lineEnd = layout.getLineEnd(i);
                float primaryHorizontal = layout.getPrimaryHorizontal(lineStart);
                canvas.drawLine(primaryHorizontal, (float) (baseline + 10), layout.getPrimaryHorizontal(lineEnd - 1) + (layout.getPrimaryHorizontal(lineStart + 1) - primaryHorizontal), (float) (baseline + 10), this.underlinePaint);
                i++;
            }
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Cleared before the size check, since the cached sizes were found for the old box.
        this.sizeCache.clear();
        super.onSizeChanged(w, h, oldw, oldh);
        if (w != oldw || h != oldh) {
            adjustTextSize();
        }
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        adjustTextSize();
    }

    @Override
    public final void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Stored so measurement StaticLayouts use the same spacing as the view: add is the extra
        // amount, mult the multiplier.
        this.spacingMult = mult;
        this.spacingAdd = add;
    }

    @Override
    public void setLines(int lines) {
        super.setLines(lines);
        // setLines updates the tracked limit and resizes at once, while setMaxLines below only
        // records the limit until the next text or size change.
        this.maxLines = lines;
        adjustTextSize();
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        this.maxLines = maxLines;
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
    }

    @Override
    public void setSingleLine(boolean singleLine) {
        super.setSingleLine(singleLine);
        if (singleLine) {
            this.maxLines = 1;
        } else {
            this.maxLines = -1;
        }
        adjustTextSize();
    }

    public void setStricke(Paint paint) {
        this.strikeEnabled = true;
        this.strikePaint = paint;
        invalidate();
    }

    public void setTextColors(int color) {
        invalidate();
    }

    public void setunderLine(Paint paint) {
        this.underlineEnabled = true;
        this.underlinePaint = paint;
        invalidate();
    }

    /**
     * Binary search over [i, i2 - 1], using i2 as the low bound and i3 as the high bound; with min
     * 20 and max 500 the first probe is 259. A probe that fits records the current low bound in
     * lastBest and moves the low bound up. A probe that is too big lowers the high bound and
     * records it. The loop ends when the bounds cross, and lastBest is returned.
     */
    public static int findFittingTextSize(int i, int i2, SizeTester sizeTester, RectF rectF) {
        int i3 = i2 - 1;
        i2 = i;
        int lastBest = i;
        while (i2 <= i3) {
            i = (i2 + i3) >>> 1;
            // Measure the text at size i: -1 if it fits into rectF, 1 if it is too big
            AutoReSizeTextView textView = (AutoReSizeTextView) sizeTester.textView;
            Paint paint = textView.textPaint;
            RectF textRect = textView.textRect;
            paint.setTextSize(i);
            String text = textView.getText().toString();
            int result = 1;
            boolean measured = true;
            // One-line mode measures the text width and font spacing; otherwise wrapping at
            // layoutWidth gives the height and the widest line.
            if (textView.getMaxLines() == 1) {
                textRect.bottom = textView.textPaint.getFontSpacing();
                textRect.right = textView.textPaint.measureText(text);
            } else {
                StaticLayout layout = new StaticLayout(text, textView.textPaint, textView.layoutWidth,
                        Layout.Alignment.ALIGN_NORMAL, textView.spacingMult, textView.spacingAdd, true);
                // More lines than the limit counts as too big, without measuring further.
                if (textView.getMaxLines() != -1 && layout.getLineCount() > textView.getMaxLines()) {
                    measured = false;
                } else {
                    textRect.bottom = layout.getHeight();
                    int maxLineWidth = -1;
                    for (int line = 0; line < layout.getLineCount(); line++) {
                        if (maxLineWidth < layout.getLineWidth(line)) {
                            maxLineWidth = (int) layout.getLineWidth(line);
                        }
                    }
                    textRect.right = maxLineWidth;
                }
            }
            if (measured) {
                // Moved to the origin so contains compares only size against the box, whose left
                // and top stay at 0.
                textRect.offsetTo(0.0f, 0.0f);
                result = rectF.contains(textRect) ? -1 : 1;
            }
            switch (result) {
                case -1:
                    lastBest = i2;
                    i2 = i + 1;
                    break;
                case 0:
                    return i;
                default:
                    i3 = i - 1;
                    lastBest = i3;
                    break;
            }
        }
        return lastBest;
    }

    @Override
    public final void setSingleLine() {
        super.setSingleLine();
        this.maxLines = 1;
        adjustTextSize();
    }
}
