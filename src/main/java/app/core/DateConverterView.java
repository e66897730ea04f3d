/*
 * A keyboard panel that converts a date between the Gregorian and Jalali calendars and shows the
 * result as Persian-digit text. rebuildLayout builds every child view: two direction tabs,
 * year/month/day fields changed only through plus/minus buttons, a result card, and insert/close
 * buttons that call bridge. Each field gets a SimpleTextWatcher given updateResult, which
 * validates the three numbers, runs the day-count conversion for the current direction and writes
 * resultNumeric, resultWords and the two labels. Switching direction copies the last result back
 * into the fields. Field text is kept in yearText/monthText/dayText so a theme change can rebuild
 * the views without losing input.
 */
package app.core;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class DateConverterView extends LinearLayout {

  /**
   * Indexed by the converted Gregorian month minus one when building resultWords.
   */
  public static final String[] gregorianMonthNames = new String[]{
      "ژانویه", "فوریه", "مارس", "آوریل", "مه", "ژوئن", "ژوئیه", "اوت", "سپتامبر", "اکتبر", "نوامبر", "دسامبر"
  };

  /**
   * Indexed by the converted Jalali month minus one when building resultWords.
   */
  public static final String[] jalaliMonthNames = new String[]{
      "فروردین", "اردیبهشت", "خرداد", "تیر", "مرداد", "شهریور", "مهر", "آبان", "آذر", "دی", "بهمن", "اسفند"
  };

  /**
   * Receives the inserted result text and the request to leave this panel.
   */
  public final Bridge bridge;
  /**
   * Bound to the main looper; runs the hold-to-repeat steps and is cleared when the view is
   * detached.
   */
  public final Handler handler;

  /**
   * Replaced by setTheme, which rebuilds every view so the new colours take effect.
   */
  public KeyboardTheme theme;
  /**
   * Both tabs are recreated on each rebuild; refreshStyles restyles them from direction.
   */
  public TextView dirGreg;
  public TextView dirJalali;
  /**
   * The three fields are null until the first rebuildLayout and are replaced by new instances on
   * every rebuild.
   */
  public EditText yearField;
  public EditText monthField;
  public EditText dayField;

  // true: Gregorian input converted to Jalali; false: Jalali input converted to Gregorian.
  public boolean direction;
  /**
   * Last converted date as Persian digits in year/month/day order joined by "/", or empty when the
   * input is invalid; setDirection reads it back into the fields.
   */
  public String resultNumeric;
  public String resultWords;

  public TextView resultNumericLabel;
  public TextView resultWordsLabel;

  /**
   * Field text held across rebuilds: read from the old fields before removeAllViews and written
   * into the new ones.
   */
  public String yearText;
  public String monthText;
  public String dayText;

  /**
   * Starts in Gregorian-to-Jalali mode with today's Gregorian date, so the first rebuild shows
   * today's Jalali date.
   */
  public DateConverterView(Context context, Bridge bridge) {
    super(context);
    this.bridge = bridge;
    this.handler = new Handler(Looper.getMainLooper());
    this.theme = ThemeLoader.findTheme(context, "ios_light");
    this.direction = true;
    this.resultNumeric = "";
    this.resultWords = "";

    setOrientation(LinearLayout.VERTICAL);
    setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
    setBackgroundColor(theme.getBackgroundColor());
    // 10dp on the sides and 4dp on top and bottom.
    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, context.getResources().getDisplayMetrics());
    int padBottom = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, context.getResources().getDisplayMetrics());
    setPadding(padding, padBottom, padding, padBottom);

    Calendar calendar = new GregorianCalendar();
    this.yearText = String.valueOf(calendar.get(Calendar.YEAR));
    // Calendar.MONTH is zero-based, so one is added to match the 1 to 12 month field.
    this.monthText = String.valueOf(calendar.get(Calendar.MONTH) + 1);
    this.dayText = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));

    // The text fields must be set before this call, since rebuildLayout copies them into the newly
    // created EditTexts.
    rebuildLayout();
  }

  // Replaces ASCII digits with Extended Arabic-Indic (Persian) digits.
  public static String toPersianDigits(String value) {
    StringBuilder builder = new StringBuilder(value.length());
    for (int i = 0; i < value.length(); i++) {
      char ch = value.charAt(i);
      if (ch >= '0' && ch <= '9') {
        // Offsets from U+06F0, so '7' becomes U+06F7; every other character, including "/", is
        // copied unchanged.
        ch = (char) ('\u06F0' + (ch - '0'));
      }
      builder.append(ch);
    }
    return builder.toString();
  }

  public static String twoDigits(int value) {
    // Pads values 0 to 9 with a leading zero, so 3 becomes "03" before digit conversion.
    return toPersianDigits(value < 10 ? "0" + value : String.valueOf(value));
  }

  public static String toPersianNumber(int value) {
    return toPersianDigits(String.valueOf(value));
  }

  // Adds delta to the field's number, wrapping around between min and max.
  public static void stepField(DateConverterView view, EditText field, int delta, int min, int max) {
    // Empty or non-numeric text counts as min, so pressing "+" on an empty field with min 1 gives
    // 2.
    Integer current = StringsKt.toIntOrNull(StringsKt.trim(field.getText().toString()).toString());
    int value = (current != null ? current : min) + delta;
    // Wraps both ways: month "1" minus one gives 0, below min, so 12; month "12" plus one gives
    // 13, above max, so 1.
    if (value < min) {
      value = max;
    }
    // Any result above max becomes min, including one that started out of range, such as 20 minus
    // one in the month field.
    field.setText(String.valueOf(value <= max ? value : min));
  }

  private void setDirection(boolean nextDirection) {
    // Pressing the tab that is already selected leaves fields and result untouched.
    if (direction == nextDirection) {
      return;
    }
    // Captured before the direction changes, because this is the date in the calendar the new
    // direction takes as input; converting it again gives back the original date.
    String previous = resultNumeric;
    direction = nextDirection;
    // Restyles the tabs for the new direction before the fields change.
    refreshStyles();
    // Turn the Persian digits of the last result back into ASCII digits.
    StringBuilder builder = new StringBuilder(previous.length());
    for (int i = 0; i < previous.length(); i++) {
      char ch = previous.charAt(i);
      if (ch >= '\u06F0' && ch <= '\u06F9') {
        ch = (char) (ch - ('\u06F0' - '0'));
      }
      builder.append(ch);
    }
    // An empty result splits into one blank part, so the checks below skip the copy and just
    // reconvert the current fields under the new direction.
    List<String> parts = StringsKt.split(builder.toString(), new String[]{"/"}, false, 0);
    boolean hasBlank = false;
    for (String part : parts) {
      if (StringsKt.isBlank(part)) {
        hasBlank = true;
        break;
      }
    }
    if (parts.size() != 3 || hasBlank) {
      updateResult();
      return;
    }
    // The year is copied as text; month and day are parsed so the leading zero from twoDigits is
    // dropped, "05" becoming "5".
    yearField.setText(parts.get(0));
    Integer monthValue = StringsKt.toIntOrNull(parts.get(1));
    monthField.setText(monthValue != null ? monthValue.toString() : parts.get(1));
    Integer dayValue = StringsKt.toIntOrNull(parts.get(2));
    dayField.setText(dayValue != null ? dayValue.toString() : parts.get(2));
    // Each setText above may already trigger the watcher on partly updated fields; this last call
    // converts the complete new values.
    updateResult();
  }

  // DirectionClickListener's way to the private setDirection.
  public static void applyDirection(DateConverterView view, boolean nextDirection) {
    view.setDirection(nextDirection);
  }

  public final void updateResult() {
    Integer year = StringsKt.toIntOrNull(StringsKt.trim(yearField.getText().toString()).toString());
    Integer month = StringsKt.toIntOrNull(StringsKt.trim(monthField.getText().toString()).toString());
    Integer day = StringsKt.toIntOrNull(StringsKt.trim(dayField.getText().toString()).toString());
    // Indexed by month minus one as the Gregorian month length, both for the day limit and for the
    // day count below.
    int[] monthDays = DatePanelViews.monthDays;
    // Kept when year or month is missing or out of range; the validity check below rejects those
    // inputs anyway.
    int maxDay = 31;
    if (month != null && year != null && 1 <= month && month <= 12) {
      if (!direction) {
        // Jalali: six months of 31 days, five of 30, Esfand has 29 or 30.
        if (month <= 6) {
          maxDay = 31;
        } else if (month > 11) {
          // Year 1403: (1403 + 1596) % 33 is 29 and 29 % 4 is 1, so Esfand has 30 days; year 1402
          // gives 28 % 4 = 0, so 29.
          maxDay = (year + 1596) % 33 % 4 != 1 ? 29 : 30;
        } else {
          maxDay = 30;
        }
      } else {
        // Gregorian leap rule: 2024 and 2000 are leap years, 1900 is not.
        boolean leap = year % 4 == 0 && year % 100 != 0 || year % 400 == 0;
        maxDay = month == 2 && leap ? 29 : monthDays[month - 1];
      }
    }

    // Out-of-range input, such as day 31 in Mehr or day 30 in a non-leap February, takes the else
    // branch and shows a dash.
    if (year != null && month != null && day != null && year >= 1 && month >= 1 && month <= 12 && day >= 1 && day <= maxDay) {
      String numeric;
      String words;
      if (!direction) {
        // Jalali to Gregorian via a day count.
        int jy = year + 1595;
        // Builds an absolute day count from the Jalali date. Example 1403/01/01: jy is 2998, 2998
        // / 33 * 8 is 720 and 2998 * 365 - 355668 is 738602, giving 739322.
        int days = jy / 33 * 8 + (jy * 365 - 355668);
        // Example continued: (28 + 3) / 4 is 7, plus day 1 and no earlier months, gives 739330.
        // Months 1 to 6 add 31 days each, so month 7 and later start at 186.
        days = (jy % 33 + 3) / 4 + days + day + (month < 7 ? (month - 1) * 31 : (month - 7) * 30 + 186);
        // 146097 is the day count of a 400-year Gregorian cycle: 739330 holds 5 cycles, so gy is
        // 2000 and 8845 days remain.
        int gy = days / 146097 * 400;
        days %= 146097;
        // 36524 is 100 * 365 + 24; past the first century of a cycle the day count is shifted by
        // one before and after dividing, so century years fall out of the leap pattern.
        if (days > 36524) {
          days--;
          gy += days / 36524 * 100;
          days %= 36524;
          if (days >= 365) {
            days++;
          }
        }
        // 1461 is 4 * 365 + 1. Example: 8845 holds 6 such blocks, so gy is 2024 and 79 days
        // remain.
        gy += days / 1461 * 4;
        days %= 1461;
        // The first year of each 1461-day block is treated as 366 days long: counts above 365 drop
        // that extra day before dividing by 365.
        if (days > 365) {
          days--;
          gy += days / 365;
          days %= 365;
        }

        // One-based day of the year; in the example 80.
        int gd = days + 1;
        boolean leap = gy % 4 == 0 && gy % 100 != 0 || gy % 400 == 0;
        // Index 0 holds 0, so the loop below ends with gm already one-based.
        int[] lengths = {0, 31, leap ? 29 : 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
        int gm;
        // Subtracts month lengths until the remaining day fits. Example: 80 minus 31 and minus 29
        // leaves 20 in month 3, giving 2024/03/20.
        for (gm = 0; gm < 13; gm++) {
          int monthLength = lengths[gm];
          if (gd <= monthLength) {
            break;
          }
          gd -= monthLength;
        }

        int[] result = {gy, gm, gd};
        numeric = toPersianNumber(result[0]) + "/" + twoDigits(result[1]) + "/" + twoDigits(result[2]);
        words = toPersianNumber(result[2]) + " " + gregorianMonthNames[result[1] - 1] + " " + toPersianNumber(result[0]);
      } else {
        // Gregorian to Jalali via a day count.
        int gy2 = month > 2 ? year + 1 : year;
        int days = year * 365 + 355666;
        // Adds one day per fourth year and removes one per hundredth; the four-hundredth-year term
        // is added after gy2 is shifted by 399.
        days = (gy2 + 3) / 4 + days - (gy2 + 99) / 100;
        gy2 += 399;
        days = gy2 / 400 + days + day;
        // Days in the Gregorian months before this one.
        for (int index = 0; index < month - 1; index++) {
          days += monthDays[index];
        }
        // 12053 is 33 * 365 + 8. Example: a count of 1094997 holds 90 blocks, so jy2 is 2970 -
        // 1595 = 1375 and 10227 days remain.
        int jy2 = days / 12053 * 33 - 1595;
        days %= 12053;
        // Example continued: 10227 is exactly 7 * 1461, so jy2 becomes 1403 and 0 days remain.
        jy2 += days / 1461 * 4;
        days %= 1461;
        if (days > 365) {
          days--;
          jy2 += days / 365;
          days %= 365;
        }

        int jm;
        int monthLength;
        // The first six Jalali months have 31 days, 186 in total; later days are counted in 30-day
        // months from month 7. In the example, day 0 gives month 1, day 1.
        if (days < 186) {
          jm = days / 31 + 1;
          monthLength = 31;
        } else {
          days -= 186;
          jm = days / 30 + 7;
          monthLength = 30;
        }
        int[] result = {jy2, jm, days % monthLength + 1};
        numeric = toPersianNumber(result[0]) + "/" + twoDigits(result[1]) + "/" + twoDigits(result[2]);
        words = toPersianNumber(result[2]) + " " + jalaliMonthNames[result[1] - 1] + " " + toPersianNumber(result[0]);
      }

      // Both results are stored so the insert button and setDirection can read them later.
      resultNumeric = numeric;
      resultWords = words;
      resultNumericLabel.setText(numeric);
      resultNumericLabel.setTextColor(theme.accentColor);
      resultWordsLabel.setText(words);
      resultWordsLabel.setTextColor(theme.getNormalHintColor());
    } else {
      // Clearing the result makes a following setDirection skip copying and only reconvert the
      // fields.
      resultNumeric = "";
      resultWords = "";
      resultNumericLabel.setText("—");
      resultNumericLabel.setTextColor(theme.getNormalHintColor());
      resultWordsLabel.setText("");
    }
  }

  public final void rebuildLayout() {
    // Null only on the first call from the constructor, whose date text is already in
    // yearText/monthText/dayText.
    if (yearField != null) {
      yearText = yearField.getText().toString();
      monthText = monthField.getText().toString();
      dayText = dayField.getText().toString();
    }
    // Every child is created anew below, so the old field references become stale after this line.
    removeAllViews();

    LinearLayout content = new LinearLayout(getContext());
    content.setOrientation(LinearLayout.VERTICAL);

    LinearLayout direction = new LinearLayout(getContext());
    direction.setOrientation(LinearLayout.HORIZONTAL);
    dirGreg = makeDirectionButton("میلادی به شمسی", () -> setDirection(true));
    dirJalali = makeDirectionButton("شمسی به میلادی", () -> setDirection(false));
    int sideSpace = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, getContext().getResources().getDisplayMetrics());
    // Equal weights with zero width give the two tabs the same width.
    LinearLayout.LayoutParams directionParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
    directionParams.setMarginStart(sideSpace);
    directionParams.setMarginEnd(sideSpace);
    direction.addView(dirGreg, directionParams);
    LinearLayout.LayoutParams directionParams2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
    directionParams2.setMarginStart(sideSpace);
    directionParams2.setMarginEnd(sideSpace);
    direction.addView(dirJalali, directionParams2);
    content.addView(direction, verticalMargins(4f));

    LinearLayout inputGroup = new LinearLayout(getContext());
    inputGroup.setOrientation(LinearLayout.VERTICAL);
    LinearLayout fields = new LinearLayout(getContext());
    fields.setOrientation(LinearLayout.HORIZONTAL);
    fields.setGravity(Gravity.CENTER_VERTICAL);

    yearField = createDateField();
    monthField = createDateField();
    dayField = createDateField();

    // The year column is 1.5 times as wide as the others. The max values only bound the step
    // buttons: day stops at 31 for every month, and updateResult rejects days the month lacks.
    fields.addView(createFieldColumn("سال", yearField, 9999), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f));
    fields.addView(createFieldColumn("ماه", monthField, 12), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    fields.addView(createFieldColumn("روز", dayField, 31), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
    inputGroup.addView(fields, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    content.addView(inputGroup, verticalMargins(4f));

    LinearLayout result = new LinearLayout(getContext());
    result.setOrientation(LinearLayout.VERTICAL);
    result.setGravity(Gravity.CENTER);
    result.setBackground(DatePanelViews.roundedBackground(result.getContext(), theme.getNormalKeyColor(), theme.getNormalKeyColor(), 10.0f));
    result.setPadding(
        DatePanelViews.dp(result.getContext(), 10f),
        DatePanelViews.dp(result.getContext(), 8f),
        DatePanelViews.dp(result.getContext(), 10f),
        DatePanelViews.dp(result.getContext(), 8f)
    );

    resultNumericLabel = new TextView(getContext());
    resultNumericLabel.setText("—");
    resultNumericLabel.setTextSize(26f);
    resultNumericLabel.setGravity(Gravity.CENTER);
    resultNumericLabel.setTypeface(Typeface.DEFAULT_BOLD);
    resultNumericLabel.setTextColor(theme.accentColor);

    resultWordsLabel = new TextView(getContext());
    resultWordsLabel.setText("");
    resultWordsLabel.setTextSize(15f);
    resultWordsLabel.setGravity(Gravity.CENTER);
    resultWordsLabel.setTextColor(theme.getNormalHintColor());
    resultWordsLabel.setPadding(0,
        DatePanelViews.dp(resultWordsLabel.getContext(), 3f),
        0, 0);

    result.addView(resultNumericLabel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    result.addView(resultWordsLabel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    content.addView(result, verticalMargins(5f));

    LinearLayout actions = new LinearLayout(getContext());
    actions.setOrientation(LinearLayout.HORIZONTAL);
    int gap = DatePanelViews.dp(getContext(), 4f);
    // Inserts the stored result; the digits are already Persian, so the call leaves them as they
    // are.
    TextView insertButton = DatePanelViews.actionButton(getContext(), theme, "درج در متن", () -> bridge.insertText(toPersianDigits(resultNumeric)));
    TextView closeButton = DatePanelViews.actionButton(getContext(), theme, "بستن", () -> bridge.switchToMain());
    LinearLayout.LayoutParams insertParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2f);
    insertParams.setMarginStart(gap);
    insertParams.setMarginEnd(gap);
    actions.addView(insertButton, insertParams);
    LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
    closeParams.setMarginStart(gap);
    closeParams.setMarginEnd(gap);
    actions.addView(closeButton, closeParams);
    content.addView(actions, verticalMargins(3f));

    ScrollView scrollView = new ScrollView(getContext());
    // Lets the content fill the panel when shorter than it, and scroll when taller.
    scrollView.setFillViewport(true);
    scrollView.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    addView(scrollView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

    // Text is set before the watchers are added, so these setText calls do not convert; the
    // explicit updateResult at the end does.
    yearField.setText(yearText);
    monthField.setText(monthText);
    dayField.setText(dayText);

    Runnable updater = () -> updateResult();
    yearField.addTextChangedListener(new SimpleTextWatcher(0, updater));
    monthField.addTextChangedListener(new SimpleTextWatcher(1, updater));
    dayField.addTextChangedListener(new SimpleTextWatcher(2, updater));

    // Needs dirGreg, dirJalali and yearField to exist, so it must stay after they are created.
    refreshStyles();
    updateResult();
  }

  public final LinearLayout.LayoutParams verticalMargins(float value) {
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    // The value is split into equal top and bottom margins: 4 gives 2dp above and 2dp below.
    params.topMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value / 2f, getContext().getResources().getDisplayMetrics());
    params.bottomMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value / 2f, getContext().getResources().getDisplayMetrics());
    return params;
  }

  public final EditText createDateField() {
    EditText editText = new EditText(getContext());
    editText.setGravity(Gravity.CENTER);
    editText.setTextSize(18f);
    editText.setTextColor(theme.getNormalLabelColor());
    editText.setHintTextColor(theme.getNormalHintColor());
    // Not focusable, no cursor and no key listener: the field cannot be typed into, and its text
    // changes only through setText from the step buttons, setDirection or a rebuild.
    editText.setFocusable(false);
    editText.setFocusableInTouchMode(false);
    editText.setCursorVisible(false);
    editText.setKeyListener(null);
    editText.setBackground(DatePanelViews.roundedBackground(editText.getContext(), theme.getNormalKeyColor(), DatePanelViews.borderColor(theme), 10.0f));
    int horizontalPadding = DatePanelViews.dp(editText.getContext(), 4f);
    int verticalPadding = DatePanelViews.dp(editText.getContext(), 8f);
    editText.setPadding(
        horizontalPadding,
        verticalPadding,
        horizontalPadding,
        verticalPadding
    );
    return editText;
  }

  public final TextView createStepButton(String text, Runnable onClick) {
    TextView button = new TextView(getContext());
    button.setText(text);
    button.setTextSize(20f);
    button.setGravity(Gravity.CENTER);
    button.setTypeface(Typeface.DEFAULT_BOLD);
    button.setTextColor(theme.getNormalLabelColor());
    // A 34dp square with corner radius 17, half its size, so the background is drawn as a circle.
    int size = DatePanelViews.dp(button.getContext(), 34f);
    button.setLayoutParams(new LinearLayout.LayoutParams(size, size));
    button.setBackground(DatePanelViews.roundedBackground(button.getContext(), theme.getNormalKeyColor(), DatePanelViews.borderColor(theme), 17.0f));
    button.setClickable(true);

    // Mutable delay shared by the touch listener and the repeat runnable; each new press resets it
    // to 260 ms.
    Ref.LongRef repeatDelay = new Ref.LongRef();
    repeatDelay.element = 260L;
    RepeatRunnable runnable = new RepeatRunnable(onClick, repeatDelay, this);

    // Holding the button repeats the step until it is released.
    button.setOnTouchListener((view, event) -> {
      int action = event.getAction();
      if (action == MotionEvent.ACTION_DOWN) {
        // The step happens once as soon as the finger goes down; repeating starts only after the
        // delay.
        onClick.run();
        repeatDelay.element = 260L;
        handler.postDelayed(runnable, 260);
      } else if (action == MotionEvent.ACTION_UP
          || action == MotionEvent.ACTION_CANCEL) {
        // Cancel is handled too, so the repeat also stops when the gesture is taken away, such as
        // by the scroll view.
        handler.removeCallbacks(runnable);
      }
      // Consuming every event keeps the up and cancel events coming to this listener.
      return true;
    });
    return button;
  }

  public final LinearLayout createFieldColumn(String label, EditText editText, int max) {
    LinearLayout column = new LinearLayout(getContext());
    column.setOrientation(LinearLayout.VERTICAL);
    column.setGravity(Gravity.CENTER);

    TextView labelView = new TextView(getContext());
    labelView.setText(label);
    labelView.setTextSize(11f);
    labelView.setGravity(Gravity.CENTER);
    labelView.setTextColor(theme.getNormalHintColor());

    LinearLayout row = new LinearLayout(getContext());
    row.setOrientation(LinearLayout.HORIZONTAL);
    row.setGravity(Gravity.CENTER_VERTICAL);

    // Steps wrap between 1 and this column's max: 9999 for year, 12 for month, 31 for day.
    TextView minusButton = createStepButton("−", () -> stepField(this, editText, -1, 1, max));
    TextView plusButton = createStepButton("+", () -> stepField(this, editText, 1, 1, max));

    int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, getContext().getResources().getDisplayMetrics());
    row.addView(minusButton);
    LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
    editParams.setMargins(margin, 0, margin, 0);
    row.addView(editText, editParams);
    row.addView(plusButton);

    column.addView(labelView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    column.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    int columnPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3f, getContext().getResources().getDisplayMetrics());
    column.setPadding(columnPadding, 0, columnPadding, 0);
    return column;
  }

  public final TextView makeDirectionButton(String text, Runnable onClick) {
    TextView button = new TextView(getContext());
    button.setText(text);
    button.setTextSize(14f);
    button.setGravity(Gravity.CENTER);
    button.setTypeface(Typeface.DEFAULT_BOLD);
    // 9dp of padding above and below the label, none at the sides.
    int verticalPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, button.getContext().getResources().getDisplayMetrics());
    int verticalPadding2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9f, button.getContext().getResources().getDisplayMetrics());
    button.setPadding(0, verticalPadding, 0, verticalPadding2);
    button.setClickable(true);
    button.setOnClickListener(v -> onClick.run());
    return button;
  }

  public final void refreshStyles() {
    styleDirectionTab(dirGreg, direction);
    styleDirectionTab(dirJalali, !direction);
    // Only the year field gets filters: at most 4 characters, matching its 9999 step maximum, plus
    // DigitFilter. They are set again on every restyle.
    yearField.setFilters(new InputFilter[]{
        new InputFilter.LengthFilter(4),
        new DigitFilter()
    });
  }

  public final void styleDirectionTab(TextView button, boolean selected) {
    if (selected) {
      // The selected tab uses the accent colour as background and the SPECIAL key label colour;
      // the other uses normal key colours and a border.
      button.setTextColor(theme.styleFor(KeyKind.SPECIAL).labelColor);
      button.setBackground(DatePanelViews.roundedBackground(getContext(), theme.accentColor, DatePanelViews.withAlpha(theme.accentColor, 0.12f), 16.0f));
    } else {
      button.setTextColor(theme.getNormalLabelColor());
      button.setBackground(DatePanelViews.roundedBackground(getContext(), theme.getNormalKeyColor(), DatePanelViews.borderColor(theme), 16.0f));
    }
  }

  @Override
  public final void onDetachedFromWindow() {
    // The null token removes every pending callback, so a held step button cannot keep changing
    // fields once the view has left the window.
    handler.removeCallbacksAndMessages(null);
    super.onDetachedFromWindow();
  }

  public final void setTheme(KeyboardTheme theme) {
    this.theme = theme;
    setBackgroundColor(theme.getBackgroundColor());
    // Direction stays in its field and the field text is saved by rebuildLayout, so the user's
    // input and mode survive the theme change.
    rebuildLayout();
  }
}
