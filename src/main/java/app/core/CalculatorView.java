/*
 * A calculator keypad panel that does BigDecimal arithmetic: a top row holds close and insert icon
 * buttons beside an expression line and a main display, above a grid of 20 round keys. Each key's
 * clicks go to a ClickHandler holding its KeySpec. evaluatePending combines value with the number
 * parsed from displayText using pendingOperator, then formats the result back into displayText,
 * and updateDisplay redraws both text views from these fields. On detach the fields are copied
 * into the static savedState, and the next instance restores them if they are under 300000 ms old.
 * buildLayout recreates every view from the current fields, so a theme change keeps the arithmetic
 * state.
 */
package app.core;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.zalleria.keyboard.R;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class CalculatorView extends LinearLayout {

    /**
     * The divisor of the percent key, whose action ClickHandler handles.
     */
    public static final BigDecimal HUNDRED = new BigDecimal("100");

    public final Bridge bridge;
    /**
     * Supplies the colours and the isDark flag read throughout buildLayout; setTheme replaces it
     * and rebuilds all views.
     */
    public KeyboardTheme theme;
    /**
     * display and exprView are recreated on each buildLayout; updateDisplay null-checks them
     * because it reads these fields directly.
     */
    public TextView display;
    public TextView exprView;
    public KeyGrid grid;
    /**
     * Posted with a 300000 ms delay on attach and removed on detach; it is built after buildLayout
     * in the constructor.
     */
    public final AutoResetTask autoResetTask;
    /**
     * 34 significant digits with HALF_UP lets quotients with endless expansions round instead of
     * throwing ArithmeticException; 1/3 gives 0.3333… with 34 threes.
     */
    public static final MathContext divideContext = new MathContext(34, RoundingMode.HALF_UP);
    /**
     * Every number shown goes through this 12-digit rounding in formatNumber, e.g. 2/3 displays as
     * 0.666666666667.
     */
    public static final MathContext displayContext = new MathContext(12, RoundingMode.HALF_UP);

    /**
     * operatorBgColor and operatorTextColor style only the EQUALS key; lightFunctionTextColor
     * doubles as the key background of control and operator keys in the dark theme.
     */
    public static final int operatorBgColor = 0xFFFF9500;
    public static final int operatorTextColor = Color.WHITE;
    public static final int digitBgColor = 0xFFFFFFFF;
    public static final int darkDigitBgColor = 0xFF2C2C2E;
    public static final int lightFunctionBgColor = 0xFFDCDCE2;
    public static final int lightFunctionTextColor = 0xFF48484A;
    public static final int digitTextColor = 0xFF1C1C1E;
    public static final int darkFunctionTextColor = 0xFFF5F5F7;

    /**
     * Static, so one snapshot is shared by every CalculatorView in the process and outlives the
     * view that wrote it.
     */
    public static SavedState savedState = null;

    // حالت ماشین حساب
    public BigDecimal value = BigDecimal.ZERO;
    /**
     * The operator waiting for its right operand, or null when none is pending; updateDisplay
     * shows the expression line only while it is non-null.
     */
    public Character pendingOperator = null;
    /**
     * Holds either the number being typed or the last formatted result, or the error text when
     * hasError is set.
     */
    public String displayText = "0";
    public boolean startNewInput = true;
    /**
     * True only after a successful evaluatePending; reset, the error path and a restored snapshot
     * change it.
     */
    public boolean justCalculated = false;
    /**
     * While set, evaluatePending does nothing, updateDisplay skips grouping, and
     * onDetachedFromWindow skips saving.
     */
    public boolean hasError = false;
    /**
     * Space-joined history written by evaluatePending; it is saved and restored but not drawn by
     * updateDisplay.
     */
    public String expression = null;
    /**
     * Earlier operand texts that evaluatePending places before the final operand when it builds
     * expression, then clears.
     */
    public final ArrayList<String> operands = new ArrayList<>();
    public long lastUpdateTime = 0;
    /**
     * Capacity 20 matches the number of KeySpecs; buildLayout clears and refills it in key order.
     */
    public final ArrayList<View> buttonViews = new ArrayList<>(20);

    public CalculatorView(Context context, Bridge bridge) {
        super(context);
        this.bridge = bridge;
        // Starts with the theme found under "ios_light"; setTheme can replace it later.
        this.theme = ThemeLoader.findTheme(context, "ios_light");
        setOrientation(VERTICAL);
        setLayoutDirection(LAYOUT_DIRECTION_LTR); // ثابت کردن طرح‌بندی به چپ به راست برای نمایش شماره‌ها و دکمه‌های ماشین حساب
        // With clipping off, children such as elevated keys may draw past their own bounds and
        // past the padding.
        setClipChildren(false);
        setClipToPadding(false);
        setBackgroundColor(theme.getBackgroundColor());

        // اضافه کردن پدینگ 4dp در تمام اطراف ماشین حساب
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, context.getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);

        // A snapshot older than 300000 ms (five minutes) since its detach time is dropped for
        // good; a newer one is copied into the fields, leaving hasError false since only
        // error-free states are saved.
        if (savedState != null) {
            long now = System.currentTimeMillis();
            if (now - savedState.lastUpdateTime > 300000L) {
                savedState = null; // ریست کامل بعد از ۵ دقیقه
            } else {
                value = savedState.value;
                pendingOperator = savedState.pendingOperator;
                displayText = savedState.displayText;
                startNewInput = savedState.startNewInput;
                justCalculated = savedState.justCalculated;
                expression = savedState.expression;
                operands.clear();
                // Copies the saved list rather than sharing it, so later clears here leave the
                // snapshot unchanged.
                operands.addAll(savedState.operands);
            }
        }

        // Runs after the restore so the new display starts with the restored displayText and
        // operator line.
        buildLayout();

        autoResetTask = new AutoResetTask(17, this);
    }

    // --- لایه منطق ---

    public final void reset() {
        // Puts every arithmetic field back to its starting state but touches no view; the display
        // changes only when updateDisplay runs afterwards.
        value = BigDecimal.ZERO;
        pendingOperator = null;
        displayText = "0";
        startNewInput = true;
        justCalculated = false;
        hasError = false;
        expression = null;
        operands.clear();
    }

    public static BigDecimal parseNumber(String text) {
        // Text with a decimal point first goes through CalculatorText.padLeadingZero; then empty
        // text, a lone "-" or a lone "." become "0".
        if (StringsKt.contains(text, ".", false)) text = CalculatorText.padLeadingZero(text);
        if (text.length() == 0 || "-".equals(text) || ".".equals(text)) text = "0";
        // Any text BigDecimal cannot parse yields zero rather than an exception.
        try {
            return new BigDecimal(text);
        } catch (Throwable e) {
            return BigDecimal.ZERO;
        }
    }

    public static String formatNumber(BigDecimal n) {
        // Rounds to 12 significant digits and drops trailing zeros, e.g. 2.50000 becomes 2.5.
        BigDecimal rounded = n.round(displayContext).stripTrailingZeros();
        // Forces any zero to BigDecimal.ZERO so it prints as 0 whatever its scale.
        if (rounded.signum() == 0) rounded = BigDecimal.ZERO;
        String text = rounded.toPlainString();

        // Counts digits only, without sign or point; over 16 switches to a 10-digit toString,
        // which may use exponent form. For example, 123456789012345678901 rounds to
        // 123456789012000000000 (21 digits) and is printed as 1.234567890E+20.
        String digits = StringsKt.replace(StringsKt.replace(text, "-", "", false), ".", "", false);
        if (digits.length() > 16) {
            // اگر بیش از ۱۶ رقم شد، به نمای علمی یا دقت کمتر بردیم
            text = rounded.round(new MathContext(10)).toString();
        }
        return text;
    }

    public static BigDecimal applyOperator(BigDecimal a, BigDecimal b, char op) {
        // Operators other than + - * / return b unchanged; a zero divisor returns null instead of
        // throwing, and callers must check for it.
        if (op == '+') return a.add(b);
        else if (op == '-') return a.subtract(b);
        else if (op == '*') return a.multiply(b);
        else if (op == '/') {
            if (b.signum() == 0) return null; // تقسیم بر صفر: null برمی‌گرداند
            return a.divide(b, divideContext);
        } else return b;
    }

    public final void evaluatePending() {
        // An error state freezes evaluation until reset clears hasError.
        if (hasError) {
            return;
        }
        // With no pending operator this method changes nothing.
        Character op = pendingOperator;
        if (op != null) {
            char opChar = op;
            // value is the left operand and the parsed display the right, e.g. value 12, '/',
            // display "4" gives 3.
            BigDecimal result = applyOperator(value, parseNumber(displayText), opChar);
            // Only a zero divisor yields null here, e.g. value 5, '/', display "0": the display
            // shows the error text and value drops to zero.
            if (result == null) {
                // نمایش خطا و پاک کردن عملگر در انتظار
                hasError = true;
                displayText = "خطا";
                pendingOperator = null;
                justCalculated = false;
                startNewInput = true;
                value = BigDecimal.ZERO;
                return;
            }
            // Re-formats the right operand so the expression shows it the way the display would,
            // e.g. "007" becomes "7".
            String lastOperand = formatNumber(parseNumber(displayText));
            ArrayList<String> parts = new ArrayList<>(operands.size() + 1);
            parts.addAll(operands);
            parts.add(lastOperand);
            // Joins with single spaces, with no prefix, suffix or limit; with operands empty the
            // expression is just the last operand.
            expression = CollectionsKt.joinToString(parts, " ", "", "", -1, "...", null);
            operands.clear();
            // The result becomes the new left operand, so pressing an operator next continues from
            // it.
            value = result;
            displayText = formatNumber(result);
            pendingOperator = null;
            startNewInput = true;
            justCalculated = true;
        }
    }

    // --- لایه نمایش ---

    public final void buildLayout() {
        // Clearing views and buttonViews first lets setTheme call this again without duplicating
        // keys.
        removeAllViews();
        buttonViews.clear();
        setBackgroundColor(theme.getBackgroundColor());

        final Context ctx = getContext();

        // ردیف نمایشگر بالا
        display = new TextView(ctx);
        display.setText(displayText);
        // The display text colour comes from the theme's getNormalLabelColor value.
        display.setTextColor(theme.getNormalLabelColor());
        display.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 30f);
        display.setIncludeFontPadding(false);
        display.setMaxLines(1);
        display.setEllipsize(TextUtils.TruncateAt.START); // الگوی سه نقطه (Ellipsis) در ابتدای خط برای اعداد خیلی بزرگ
        display.setTypeface(Typeface.DEFAULT);
        display.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        display.setTextDirection(View.TEXT_DIRECTION_LTR);
        display.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        // 14dp side padding keeps the right-aligned number off the edge; exprView uses the same
        // inset.
        display.setPadding(
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getContext().getResources().getDisplayMetrics()),
                0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getContext().getResources().getDisplayMetrics()),
                0
        );

        // ردیف دکمه‌های کنترلی بالای ماشین حساب
        LinearLayout topRow = new LinearLayout(ctx);
        topRow.setOrientation(HORIZONTAL);
        topRow.setGravity(Gravity.CENTER_VERTICAL);

        // محاسبه رنگ‌های دکمه‌های کنترلی
        final int controlBtnBg = theme.isDark ? lightFunctionTextColor : lightFunctionBgColor;
        final int controlBtnPressedBg;

        if (theme.isDark) {
            int r = Color.red(controlBtnBg);
            int g = Color.green(controlBtnBg);
            int b = Color.blue(controlBtnBg);
            // روشن کردن ملایم برای حالت تایچ در تم تاریک
            r = (int) (r + (255 - r) * 0.12f);
            g = (int) (g + (255 - g) * 0.12f);
            b = (int) (b + (255 - b) * 0.12f);
            controlBtnPressedBg = Color.argb(Color.alpha(controlBtnBg), Math.min(255, r), Math.min(255, g), Math.min(255, b));
        } else {
            int r = (int) (Color.red(controlBtnBg) * 0.92f);
            int g = (int) (Color.green(controlBtnBg) * 0.92f);
            int b = (int) (Color.blue(controlBtnBg) * 0.92f);
            controlBtnPressedBg = Color.argb(Color.alpha(controlBtnBg), Math.min(255, Math.max(0, r)), Math.min(255, Math.max(0, g)), Math.min(255, Math.max(0, b)));
        }

        ImageView btnClose = createIconButton(
                this,
                controlBtnBg,
                controlBtnPressedBg,
                "ic_close",
                getContext().getString(R.string.panel_close),
                new ComposeAction(this, 0)
        );
        ImageView btnInsert = createIconButton(
                this,
                controlBtnBg,
                controlBtnPressedBg,
                "ic_insert_up",
                getContext().getString(R.string.calc_insert_calc),
                new ComposeAction(this, 1)
        );

        // نمایشگر عبارت بالای نمایشگر اصلی
        exprView = new TextView(ctx);
        exprView.setTextColor(theme.getNormalHintColor());
        exprView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        exprView.setIncludeFontPadding(false);
        exprView.setMaxLines(1);
        exprView.setEllipsize(TextUtils.TruncateAt.START);
        exprView.setLayoutDirection(LAYOUT_DIRECTION_LTR);
        exprView.setTextDirection(View.TEXT_DIRECTION_LTR);
        exprView.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        exprView.setPadding(
                ViewUtils.dp(exprView.getContext(), 14),
                0,
                ViewUtils.dp(exprView.getContext(), 14),
                0
        );

        // ساخت کانتینر عمودی برای اکسپر و دیسپلی
        LinearLayout displayContainer = new LinearLayout(getContext());
        displayContainer.setOrientation(VERTICAL);
        // exprView is fixed at 16dp high and display takes the remaining height through weight 1.
        LinearLayout.LayoutParams exprLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewUtils.dp(getContext(), 16f));
        LinearLayout.LayoutParams displayLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f);
        displayContainer.addView(exprView, exprLp);
        displayContainer.addView(display, displayLp);

        // Both icon buttons are 38dp squares centred in wrappers that absorb the rest of their row
        // cell.
        int btnSize = ViewUtils.dp(getContext(), 38f);

        // دکمه بستن در ابتدای چپ ردیف
        FrameLayout leftWrapper = new FrameLayout(getContext());
        leftWrapper.addView(btnClose, new FrameLayout.LayoutParams(btnSize, btnSize, Gravity.CENTER));
        // Weights 1, 1 and 2 give each icon a quarter of the row width and the displays the
        // remaining half.
        topRow.addView(leftWrapper, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));

        // دکمه ارسال/خروجی در دوم ردیف
        FrameLayout rightWrapper = new FrameLayout(getContext());
        rightWrapper.addView(btnInsert, new FrameLayout.LayoutParams(btnSize, btnSize, Gravity.CENTER));
        topRow.addView(rightWrapper, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));

        // نمایشگرها در انتهای ردیف با وزن بیشتر
        topRow.addView(displayContainer, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 2f));

        // ارتفاع ردیف بالا
        int row1Height = ViewUtils.dp(getContext(), 52f);
        LinearLayout.LayoutParams row1LP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, row1Height);
        // 52dp row height plus a 2dp gap; the grid below, with height 0 and weight 1, fills
        // everything else.
        row1LP.bottomMargin = ViewUtils.dp(getContext(), 2f);
        addView(topRow, row1LP);

        // شبکه دکمه‌ها
        grid = new KeyGrid(this, getContext());

        // تعریف تمام دکمه‌ها
        KeySpec[] specs = new KeySpec[]{
                new KeySpec("AC", KeyAction.CLEAR, ' ', KeyStyle.OPERATOR, "پاک کردن"),
                new KeySpec("%", KeyAction.PERCENT, ' ', KeyStyle.OPERATOR, "درصد"),
                new KeySpec("⌫", KeyAction.BACKSPACE, ' ', KeyStyle.OPERATOR, "حذف رقم"),
                new KeySpec("÷", KeyAction.OP, '/', KeyStyle.OPERATOR, "تقسیم"),
                new KeySpec("7", KeyAction.DIGIT, ' ', KeyStyle.DIGIT, "هفت"),
                new KeySpec("8", KeyAction.DIGIT, ' ', KeyStyle.DIGIT, "هشت"),
                new KeySpec("9", KeyAction.DIGIT, ' ', KeyStyle.DIGIT, "نه"),
                new KeySpec("×", KeyAction.OP, '*', KeyStyle.OPERATOR, "ضرب"),
                new KeySpec("4", KeyAction.DIGIT, ' ', KeyStyle.DIGIT, "چهار"),
                new KeySpec("5", KeyAction.DIGIT, ' ', KeyStyle.DIGIT, "پنج"),
                new KeySpec("6", KeyAction.DIGIT, ' ', KeyStyle.DIGIT, "شش"),
                new KeySpec("−", KeyAction.OP, '-', KeyStyle.OPERATOR, "منها"),
                new KeySpec("1", KeyAction.DIGIT, ' ', KeyStyle.DIGIT, "یک"),
                new KeySpec("2", KeyAction.DIGIT, ' ', KeyStyle.DIGIT, "دو"),
                new KeySpec("3", KeyAction.DIGIT, ' ', KeyStyle.DIGIT, "سه"),
                new KeySpec("+", KeyAction.OP, '+', KeyStyle.OPERATOR, "به\u200cعلاوه"),
                new KeySpec("00", KeyAction.DIGIT, ' ', KeyStyle.DIGIT, "دو صفر"),
                new KeySpec("0", KeyAction.DIGIT, ' ', KeyStyle.DIGIT, "صفر"),
                new KeySpec(",", KeyAction.DOT, ' ', KeyStyle.DIGIT, "ممیز"),
                new KeySpec("=", KeyAction.EQUALS, ' ', KeyStyle.EQUALS, "مساوی"),
        };
        // Keys are added in the listed order; OP keys carry the char used by applyOperator while
        // their labels are the symbols operatorSymbol also returns, and every other key carries a
        // space.
        for (KeySpec spec : specs) {
            boolean isDark = theme.isDark;
            int bgColor;
            int borderColor;
            int textColor;
            float fitRatio;

            // Each style picks background, text colour, text fit ratio and a derived colour; that
            // derived colour is passed as the ripple colour of createButtonBackground, which draws
            // its own outline.
            switch (spec.style) {
                case DIGIT:
                    bgColor = isDark ? darkDigitBgColor : digitBgColor;
                    textColor = isDark ? darkFunctionTextColor : digitTextColor;
                    fitRatio = 0.47f;

                    if (isDark) {
                        int r = Color.red(bgColor);
                        int g = Color.green(bgColor);
                        int b = Color.blue(bgColor);
                        // Dark digit keys lighten by 10% toward white, e.g. 0x2C (44) becomes
                        // 44+211*0.10 = 65.
                        r = (int) (r + (255 - r) * 0.10f);
                        g = (int) (g + (255 - g) * 0.10f);
                        b = (int) (b + (255 - b) * 0.10f);
                        borderColor = Color.argb(Color.alpha(bgColor), Math.min(255, r), Math.min(255, g), Math.min(255, b));
                    } else {
                        // Light digit keys darken to 94%, so white 255 becomes 239.
                        int r = (int) (Color.red(bgColor) * 0.94f);
                        int g = (int) (Color.green(bgColor) * 0.94f);
                        int b = (int) (Color.blue(bgColor) * 0.94f);
                        borderColor = Color.argb(Color.alpha(bgColor), Math.min(255, Math.max(0, r)), Math.min(255, Math.max(0, g)), Math.min(255, Math.max(0, b)));
                    }
                    break;
                case OPERATOR:
                    bgColor = isDark ? lightFunctionTextColor : lightFunctionBgColor;
                    textColor = isDark ? darkFunctionTextColor : digitTextColor;
                    fitRatio = 0.47f;

                    if (isDark) {
                        int r = Color.red(bgColor);
                        int g = Color.green(bgColor);
                        int b = Color.blue(bgColor);
                        r = (int) (r + (255 - r) * 0.12f);
                        g = (int) (g + (255 - g) * 0.12f);
                        b = (int) (b + (255 - b) * 0.12f);
                        borderColor = Color.argb(Color.alpha(bgColor), Math.min(255, r), Math.min(255, g), Math.min(255, b));
                    } else {
                        int r = (int) (Color.red(bgColor) * 0.92f);
                        int g = (int) (Color.green(bgColor) * 0.92f);
                        int b = (int) (Color.blue(bgColor) * 0.92f);
                        borderColor = Color.argb(Color.alpha(bgColor), Math.min(255, Math.max(0, r)), Math.min(255, Math.max(0, g)), Math.min(255, Math.max(0, b)));
                    }
                    break;
                case EQUALS:
                default:
                    // EQUALS ignores isDark and uses the same colours in both themes, darkened to
                    // 88% for its ripple.
                    bgColor = operatorBgColor;
                    textColor = operatorTextColor;
                    int r = (int) (Color.red(bgColor) * 0.88f);
                    int g = (int) (Color.green(bgColor) * 0.88f);
                    int b = (int) (Color.blue(bgColor) * 0.88f);
                    borderColor = Color.argb(Color.alpha(bgColor), Math.min(255, Math.max(0, r)), Math.min(255, Math.max(0, g)), Math.min(255, Math.max(0, b)));
                    // EQUALS text fills a larger share of the key than the 0.47 of the other
                    // styles.
                    fitRatio = 0.53f;
                    break;
            }

            KeyButton btn = new KeyButton(getContext());
            btn.textScale = 0.44f;
            btn.setText(spec.label);
            btn.setTextColor(textColor);
            btn.setGravity(Gravity.CENTER);
            // Only digit keys use the regular face; operator, function and equals labels are bold.
            btn.setTypeface(spec.style == KeyStyle.DIGIT ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
            btn.setIncludeFontPadding(false);
            btn.textScale = fitRatio;
            btn.setContentDescription(spec.description);
            btn.setClickable(true);
            btn.setFocusable(true);
            btn.setLayoutDirection(LAYOUT_DIRECTION_LTR);
            btn.setTextDirection(View.TEXT_DIRECTION_LTR);

            // پس‌زمینه دکمه
            btn.setBackground(createButtonBackground(bgColor, borderColor, spec.style));

            // سایه فقط در تم روشن
            if (!isDark) {
                // The 1.5dp shadow is added only when the theme is light.
                float elevationDp = 1.5f;
                btn.setElevation(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, elevationDp, getContext().getResources().getDisplayMetrics()));
            }

            // Each key gets its own handler bound to its KeySpec and this view.
            btn.setOnClickListener(new ClickHandler(this, spec, 5));

            // عملکرد لانگ‌پرس برای دکمه مساوی
            if (spec.action == KeyAction.EQUALS) {
                // Only the EQUALS key gets a long-press listener.
                btn.setOnLongClickListener(new LongPressListener(this));
            }

            buttonViews.add(btn);
            grid.addView(btn);
        }

        LinearLayout.LayoutParams gridLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f);
        addView(grid, gridLp);

        // Applies grouping and the operator line, which the raw setText on display above does not.
        updateDisplay();
    }

    public static final ImageView createIconButton(CalculatorView calculatorView, int bgColor, int pressedBgColor, String drawableName, String description, final ComposeAction action) {
        ImageView btn = new ImageView(calculatorView.getContext());

        // جستجوی دراوبل با نام داده شده
        Context ctx = btn.getContext();
        // getIdentifier returns 0 when no drawable of that name exists, and the button is then
        // left without an image.
        int resId = ctx.getResources().getIdentifier(drawableName, "drawable", ctx.getPackageName());
        if (resId != 0) {
            btn.setImageResource(resId);
        }

        // استفاده از رنگ ایکن هماهنگ با تم روشن/تاریک
        btn.setColorFilter(calculatorView.theme.isDark ? darkFunctionTextColor : digitTextColor);

        btn.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, btn.getContext().getResources().getDisplayMetrics());
        btn.setPadding(pad, pad, pad, pad);
        btn.setContentDescription(description);
        btn.setClickable(true);

        // OPERATOR style gives the icon the same outline as function keys in light themes.
        btn.setBackground(calculatorView.createButtonBackground(bgColor, pressedBgColor, KeyStyle.OPERATOR));

        // The ComposeAction runs through a ClickAction wrapper rather than being the listener
        // itself.
        btn.setOnClickListener(new ClickAction(action, 3));
        return btn;
    }

    public final void updateDisplay() {
        if (display != null) {
            // The error text is set as is, skipping grouping.
            if (hasError) {
                display.setText(displayText);
            } else {
                display.setText(addThousandsSeparators(displayText));
            }
        }
        if (exprView != null) {
            String displayExpr = "";
            // Shows the left operand and operator while one is pending, e.g. value 1234.5 with '*'
            // gives "1,234.5 ×".
            if (!hasError && pendingOperator != null) {
                displayExpr = addThousandsSeparators(formatNumber(value)) + " " + operatorSymbol(pendingOperator);
            }
            exprView.setText(displayExpr);
            // GONE frees the expression line's 16dp so display can take the whole container
            // height.
            exprView.setVisibility(displayExpr.length() == 0 ? View.GONE : View.VISIBLE);
        }
    }

    public final RippleDrawable createButtonBackground(int bgColor, int pressedColor, KeyStyle style) {
        // An oval filled with the key colour; in a square key it draws a circle.
        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(bgColor);

        // اضافه کردن حاشیه ملایم در تم روشن، به جز دکمه مساوی
        if (!theme.isDark && style != KeyStyle.EQUALS) {
            // حاشیه ۱dp با رنگ ۱۰٪ تاریک‌تر
            int widthDp = 1;
            // Light themes outline every style but EQUALS with a 1dp stroke at 90% of the fill,
            // e.g. white 255 becomes 229.
            int borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, getContext().getResources().getDisplayMetrics());
            int br = Math.min(255, Math.max(0, (int) (Color.red(bgColor) * 0.9f)));
            int bg = Math.min(255, Math.max(0, (int) (Color.green(bgColor) * 0.9f)));
            int bb = Math.min(255, Math.max(0, (int) (Color.blue(bgColor) * 0.9f)));
            int borderColor = Color.argb(Color.alpha(bgColor), br, bg, bb);
            shape.setStroke(borderWidth, borderColor);
        }

        // RippleDrawable uses the mask only for its shape, so the ripple stays inside the same
        // oval.
        GradientDrawable mask = new GradientDrawable();
        mask.setShape(GradientDrawable.OVAL);
        mask.setColor(Color.WHITE);

        return new RippleDrawable(ColorStateList.valueOf(pressedColor), shape, mask);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing first keeps repeated attaches from queuing more than one task.
        removeCallbacks(autoResetTask);
        postDelayed(autoResetTask, 300000L); // ۵ دقیقه
    }

    @Override
    public final void onDetachedFromWindow() {
        removeCallbacks(autoResetTask);
        // An error state is never saved; any older snapshot in savedState is kept instead.
        if (!hasError) {
            savedState = new SavedState(value, pendingOperator, displayText, startNewInput, justCalculated, expression, new ArrayList<>(operands), System.currentTimeMillis());
        }
        super.onDetachedFromWindow();
    }

    public static final String convertDigits(CalculatorView calculatorView, String input) {
        // Null passes through as null.
        if (input == null) {
            return null;
        }
        // Splitting on single spaces keeps empty pieces, so runs of spaces survive the rejoin;
        // each piece goes through ChangeHandler kind 6.
        List<String> parts = StringsKt.split(input, new String[]{" "}, false, 0);
        return CollectionsKt.joinToString(parts, " ", "", "", -1, "...", new ChangeHandler(6, calculatorView));
    }

    public static String addThousandsSeparators(String input) {
        // Empty text, text with no integer part such as ".5", and text with any non-digit return
        // unchanged; this covers the error text and exponent forms like "1E+20".
        if (input.length() == 0) {
            return input;
        }
        boolean isNegative = StringsKt.startsWith(input, "-", false);
        String cleanStr = isNegative ? input.substring(1) : input;
        int dotIndex = StringsKt.indexOf(cleanStr, '.', 0, false);
        String intPart = dotIndex >= 0 ? cleanStr.substring(0, dotIndex) : cleanStr;
        String decPart = dotIndex >= 0 ? cleanStr.substring(dotIndex) : "";
        if (intPart.length() == 0) {
            return input;
        }
        for (int i = 0; i < intPart.length(); i++) {
            char c = intPart.charAt(i);
            // The test c < ':' admits exactly '0' to '9', as ':' follows '9'.
            boolean isDigit = '0' <= c && c < ':';
            if (!isDigit) {
                return input;
            }
        }
        if (decPart.length() > 0) {
            // decPart still starts with the point, so only what follows it is checked.
            String afterDot = decPart.substring(1);
            for (int i = 0; i < afterDot.length(); i++) {
                char c = afterDot.charAt(i);
                boolean isDigit = '0' <= c && c < ':';
                if (!isDigit) {
                    return input;
                }
            }
        }
        StringBuilder groupedBuilder = new StringBuilder();
        int len = intPart.length();
        for (int i = 0; i < len; i++) {
            groupedBuilder.append(intPart.charAt(i));
            // A comma goes before every third digit counted from the right, e.g. "-1234567.89"
            // becomes "-1,234,567.89".
            int posFromRight = intPart.length() - 1 - i;
            if (posFromRight > 0 && posFromRight % 3 == 0) {
                groupedBuilder.append(',');
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append(isNegative ? "-" : "");
        sb.append(groupedBuilder);
        sb.append(decPart);
        return sb.toString();
    }

    public static String operatorSymbol(char op) {
        // Unknown operators give an empty string.
        return op == '+' ? "+" : op == '-' ? "−" : op == '*' ? "×" : op == '/' ? "÷" : "";
    }

    public final void setTheme(KeyboardTheme newTheme) {
        // Only the views change; the arithmetic fields remain, so buildLayout redraws the same
        // numbers in the new colours.
        theme = newTheme;
        this.setBackgroundColor(newTheme.getBackgroundColor());
        buildLayout();
    }

    /** What a key does; ClickHandler kind 5 switches on this order. */
    public enum KeyAction {
        DIGIT, DOT, OP, EQUALS, CLEAR, BACKSPACE, PERCENT
    }

    /** A key's look: digit, operator or function key, and the orange equals key. */
    public enum KeyStyle {
        /**
         * Also decides typeface and fit ratio in buildLayout, and createButtonBackground never
         * outlines EQUALS.
         */
        DIGIT, OPERATOR, EQUALS
    }

    /** The arithmetic state kept in savedState while the panel is closed. */
    public static final class SavedState {
        public final BigDecimal value;
        public final Character pendingOperator;
        public final String displayText;
        public final boolean startNewInput;
        public final boolean justCalculated;
        public final String expression;
        /**
         * Holds the copy made in onDetachedFromWindow, so later changes to the view's list leave
         * it intact.
         */
        public final List<String> operands;
        /**
         * Detach time in milliseconds; the constructor discards the snapshot once more than 300000
         * ms have passed.
         */
        public final long lastUpdateTime;

        public SavedState(BigDecimal value, Character pendingOperator, String displayText, boolean startNewInput, boolean justCalculated, String expression, List<String> operands, long lastUpdateTime) {
            this.value = value;
            this.pendingOperator = pendingOperator;
            this.displayText = displayText;
            this.startNewInput = startNewInput;
            this.justCalculated = justCalculated;
            this.expression = expression;
            this.operands = operands;
            this.lastUpdateTime = lastUpdateTime;
        }
    }
}
