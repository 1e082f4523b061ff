/*
 * Shows a description that is cut to a line limit and followed by a bold, clickable "... more"
 * label, and that shows the whole text with a "..less" label once expanded. Text set from outside
 * is saved in fullText and marked stale. The next onDraw rebuilds the shown text in resetText: it
 * measures candidate strings with StaticLayout, drops words until text plus label fits, then
 * renders it as HTML. Inside resetText the programmaticChange flag stops that rebuilt text from
 * replacing fullText. Tapping the label flips isExpanded and, when expanding, lifts the line
 * limit, which marks the text stale again.
 */
package com.dorrator.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.dorrator.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * This class extends AppCompatTextView and truncates the text to the maximum number of lines.
 * <p>
 * If the text needs more lines than allowed we repeatedly remove the
 * last word until the text plus a clickable "more" label fits. Once expanded,
 * a clickable "less" label is appended instead.
 * <p>
 * Use {@link #setMaxLines(int)} to limit the number of lines used.
 */
public class ExpandableTextView extends AppCompatTextView {
    /**
     * Measurement and cutting use these strings with their tags, so ELLIPSIS counts as 15
     * characters, not the 8 shown.
     */
    private static final String ELLIPSIS = "<b>... more</b>";
    private static final String ELLIPSIS_LESS = "<b>..less</b>";
    /**
     * Line count the full text must exceed before any label is added; setDescription also uses it
     * as the collapsed limit.
     */
    private static final int MAX_DESCRIPTION_LINES = 3;

    private UrlClickCallback callback;
    private Boolean isExpanded = false;
    private UpdateContent updateContent;

    public interface UpdateContent {
        public void updateContent(Boolean isExpanded);
    }

    public interface UrlClickCallback {
        void onUrlClicked(String url);
    }

    /**
     * Notified of changes to ellipsize state.
     */
    public interface EllipsizeListener {
        void ellipsizeStateChanged(boolean ellipsized);
    }

    /**
     * Untruncated text last set from outside; resetText always starts again from this, never from
     * the shown text.
     */
    private String fullText;
    private boolean isEllipsized;
    /**
     * Set by any change to text or line limit and cleared in resetText, so truncation is redone at
     * most once per change, at draw time.
     */
    private boolean isStale;
    private final List<EllipsizeListener> ellipsizeListeners = new ArrayList<EllipsizeListener>();
    /**
     * True only while this class writes text itself, so onTextChanged keeps fullText as the
     * untruncated source.
     */
    private boolean programmaticChange;
    /**
     * Kept here because getMaxLines returns this field; -1 means setMaxLines was never called and
     * resetText then leaves the text untouched.
     */
    private int maxLines = -1;
    /**
     * Copies of the spacing passed to setLineSpacing, so working layouts break lines as the real
     * one does.
     */
    private float lineSpacingMultiplier = 1.0f;
    private float lineAdditionalVerticalPadding = 0.0f;

    public ExpandableTextView(Context context) {
        super(context);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public void init(){
        // Asks the parent not to intercept touches, so the expanded text can scroll inside a
        // scrolling container; returning false lets normal touch and link handling go on.
        this.setOnTouchListener((v, event) -> {
            Log.e("OnTouch--", event.toString()+"");
            // Disallow the touch request for parent scroll on touch of child view
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    public void setHeightMax(){
        // Get the LayoutParams object
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.getLayoutParams();
        // Set the height in pixels
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.line_height_description_detail);
        // Set the new LayoutParams object
        this.setLayoutParams(layoutParams);
    }

    public void setHeightNormal(){
        // Get the LayoutParams object
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Set the new LayoutParams object
        this.setLayoutParams(layoutParams);
    }

    public void setDescription(String description) {
        // An empty or null description keeps the text already shown, and the setText override
        // keeps it as well.
        if (!TextUtils.isEmpty(description)) {
            this.setText(description);
        }
        //Default show 3 lines for description
        this.setMaxLines(MAX_DESCRIPTION_LINES);
        this.setHeightNormal();
    }

    public CharSequence getDescription() {
        return this.getText();
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null or empty text does not clear the view; the current text is set again under
        // programmaticChange so fullText stays as it was, and only an already empty view gets "".
        if (text != null && text.length() > 0) {
            super.setText(text, type);
        } else {
            CharSequence currentText = getText();
            if (currentText != null && currentText.length() > 0) {
                programmaticChange = true;
                try {
                    super.setText(currentText, type);
                } finally {
                    programmaticChange = false;
                }
            } else {
                super.setText("", type);
            }
        }
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        // Ellipsize settings are not respected
    }

    @Override
    public void setMaxLines(int lines) {
        super.setMaxLines(lines);
        this.maxLines = lines;
        isStale = true;
    }

    /**
     * @return maxLines
     */
    public int getMaxLines() {
        return maxLines;
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        this.lineAdditionalVerticalPadding = add;
        this.lineSpacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    /**
     * When text changes from outside, remember the full text and mark it for re-truncation.
     */
    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Text written by resetText itself arrives here too; skipping it stops the truncated copy
        // from becoming the new full text.
        if (!programmaticChange) {
            fullText = text.toString();
            isStale = true;
        }
    }

    /**
     * Re-truncates the text before drawing if it is stale.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (isStale) {
            // Calls the superclass directly because this class's setEllipsize does nothing.
            super.setEllipsize(null);
            resetText();
        }
        super.onDraw(canvas);
    }

    /**
     * Truncates the full text to the max lines and appends the "more" or "less" label
     */
    private void resetText() {
        String workingText = fullText;
        boolean ellipsized = false;
        // Empty text returns early, before isStale is cleared.
        if (workingText == null || workingText.length() == 0) {
            return;
        }
        int maxLines = getMaxLines();
        if (maxLines != -1) {
            Layout layout = createWorkingLayout(workingText);
            // Labels appear only when the full text needs more than three lines; shorter text is
            // shown as it is.
            if (layout.getLineCount() > MAX_DESCRIPTION_LINES) {
                if (layout.getLineCount() > maxLines) {
                    workingText = fullText.substring(0, Math.max(0, layout.getLineEnd(maxLines - 1) - ELLIPSIS.length())).trim();
                    // Drops the last word each pass until text plus label fits; a remaining run
                    // with no space stops the loop even if it still overflows.
                    while (createWorkingLayout(workingText + ELLIPSIS).getLineCount() > maxLines) {
                        int lastSpace = workingText.lastIndexOf(' ');
                        if (lastSpace == -1) {
                            break;
                        }
                        workingText = workingText.substring(0, lastSpace);
                    }
                    workingText = workingText + ELLIPSIS;
                } else {
                    // Reached when the text exceeds three lines yet fits the limit, as after
                    // expanding with Integer.MAX_VALUE; nothing is dropped then, and "..less" is
                    // appended.
                    while (createWorkingLayout(workingText + ELLIPSIS_LESS).getLineCount() > maxLines) {
                        int lastSpace = workingText.lastIndexOf(' ');
                        if (lastSpace == -1) {
                            break;
                        }
                        workingText = workingText.substring(0, lastSpace);
                    }
                    workingText = workingText + ELLIPSIS_LESS;
                }
                ellipsized = true;
            }
        }
        // Do not modify text if it has not changed
        if (!workingText.equals(getText()) && workingText.length() > 0) {
            programmaticChange = true;
            try {
                // Newlines become <br /> because Html.fromHtml would otherwise fold them into
                // spaces; the <b> tags in the label render as bold.
                Spanned spanned = Html.fromHtml(workingText.replace("\n", "<br />"));
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanned);
                // Each URLSpan from the HTML is swapped for a ClickableSpan that reports to the
                // UrlClickCallback.
                URLSpan[] urls = spannableStringBuilder.getSpans(0, spanned.length(), URLSpan.class);
                for (final URLSpan span : urls) {
                    makeLinkClickable(spannableStringBuilder, span);
                }
                this.setText(spannableStringBuilder);
                // The label is searched for with its tags stripped, since the rendered text no
                // longer holds them; if "... more" is absent the "..less" label is made clickable.
                if (spannableStringBuilder.toString().contains(ELLIPSIS.replace("<b>", "").replace("</b>", ""))) {
                    makeMoreOrLessClickable(spannableStringBuilder, ELLIPSIS.replace("<b>", "").replace("</b>", ""));
                } else {
                    makeMoreOrLessClickable(spannableStringBuilder, ELLIPSIS_LESS.replace("<b>", "").replace("</b>", ""));
                }
                // LinkMovementMethod lets taps reach the ClickableSpans.
                this.setMovementMethod(LinkMovementMethod.getInstance());
            } finally {
                programmaticChange = false;
            }
        }
        isStale = false;
        // Listeners are told only when the ellipsized state changes, not on every rebuild.
        if (ellipsized != isEllipsized) {
            isEllipsized = ellipsized;
            for (EllipsizeListener listener : ellipsizeListeners) {
                listener.ellipsizeStateChanged(ellipsized);
            }
        }
    }

    protected void makeLinkClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                if (callback != null) {
                    callback.onUrlClicked(span.getURL());
                }
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        // The URLSpan is removed so only the callback span handles the tap.
        strBuilder.removeSpan(span);
    }

    protected void makeMoreOrLessClickable(SpannableStringBuilder strBuilder, String action) {
        if (!strBuilder.toString().contains(action)) {
            return;
        }
        int start = 0;
        if (strBuilder.toString().contains(action)) {
            start = strBuilder.toString().indexOf(action);
        }
        // The span runs from the first match of the label to the end of its last match.
        int end = strBuilder.toString().lastIndexOf(action) + action.length();
        int flags = Spanned.SPAN_INCLUSIVE_EXCLUSIVE;
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the label in the given colour without the usual link underline.
                ds.setColor(getResources().getColor(R.color.black_desc_more_less));
                ds.setUnderlineText(false);
            }

            public void onClick(View view) {
                // Collapsing only scrolls to the top and calls updateContent(true); this method
                // restores no line limit.
                if (isExpanded) {
                    isExpanded = false;
                    scrollTo(0, 0);
                    if (updateContent != null) {
                        updateContent.updateContent(true);
                    }
                }else{
                    isExpanded = true;
                    // Lifting the limit marks the text stale, so the next draw shows all of it
                    // with "..less"; the height is also fixed to a dimension resource.
                    setMaxLines(Integer.MAX_VALUE);
                    setHeightMax();
                }
            }
        };
        strBuilder.removeSpan(action);
        strBuilder.setSpan(clickable, start, end, flags);
        this.setText(strBuilder);
    }

    /**
     * Creates a static layout with the specified text using the existing
     * TextView parameters.
     */
    private Layout createWorkingLayout(String workingText) {
        // Wraps at the content width, the view width minus left and right padding, with the
        // spacing stored in setLineSpacing.
        return new StaticLayout(workingText, getPaint(),
                getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier,
                lineAdditionalVerticalPadding, /* includepad */false);
    }

    public void setUrlClickCallback(UrlClickCallback callback) {
        this.callback = callback;
    }

    public void setUpdateContent(UpdateContent updateContent) {
        this.updateContent = updateContent;
    }
}
