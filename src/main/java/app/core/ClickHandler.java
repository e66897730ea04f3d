package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import ir.zalleria.keyboard.R;
import ir.zalleria.keyboard.core.TypaImeService;
import ir.zalleria.keyboard.ui.ThemeStoreActivity;
import ir.zalleria.keyboard.view.SmartBarView;

import java.io.File;
import java.math.BigDecimal;
import java.math.MathContext;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ClickHandler implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;
    public final Object payload;

    public ClickHandler(KeyEvent.Callback target, Object payload, int action) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String newText;
        int action = this.action;
        Object payload = this.payload;
        KeyEvent.Callback target = this.target;
        switch (action) {
            case 0:
                TypaImeService.onOneHandedButtonClick((TypaImeService) target, (ValueSupplier) payload, view);
                return;
            case 1:
                ThemeStoreActivity themeStoreActivity = (ThemeStoreActivity) target;
                KeyboardTheme theme = (KeyboardTheme) payload;
                Intrinsics.checkNotNullParameter(themeStoreActivity, "this$0");
                Intrinsics.checkNotNullParameter(theme, "$theme");
                boolean canApply = !theme.isPremium || (theme.sku != null && DeviceIdProvider.INSTANCE.isSkuPurchased(themeStoreActivity, theme.sku));
                String buttonText = themeStoreActivity.getString(canApply ? R.string.store_apply : R.string.store_buy);
                Intrinsics.checkNotNull(buttonText);
                AlertBuilder builder = new AlertBuilder(themeStoreActivity);
                builder.setTitle(theme.nameFa);
                File previewFile = themeStoreActivity.findPreviewFile(theme.id);
                FrameLayout previewLayout;
                if (previewFile != null) {
                    Bitmap loadedBitmap = themeStoreActivity.loadScaledBitmap(previewFile, themeStoreActivity.getResources().getDisplayMetrics().widthPixels, false);
                    if (loadedBitmap != null) {
                        float density = themeStoreActivity.getResources().getDisplayMetrics().density;
                        ImageView imageView = new ImageView(themeStoreActivity);
                        imageView.setImageBitmap(loadedBitmap);
                        imageView.setAdjustViewBounds(true);
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        imageView.setContentDescription(themeStoreActivity.getString(R.string.store_theme_preview));
                        FrameLayout frameLayout = new FrameLayout(themeStoreActivity);
                        int horizontalPadding = (int) (14 * density);
                        frameLayout.setPadding(horizontalPadding, (int) (density * 6), horizontalPadding, 0);
                        frameLayout.addView(imageView);
                        previewLayout = frameLayout;
                    } else {
                        previewLayout = themeStoreActivity.createPreviewView(theme);
                    }
                } else {
                    previewLayout = themeStoreActivity.createPreviewView(theme);
                }
                builder.setView(previewLayout);
                ThemeApplyClickListener dialogAction = new ThemeApplyClickListener(canApply, themeStoreActivity, theme);
                AlertParams params = builder.params;
                params.positiveText = buttonText;
                params.positiveListener = dialogAction;
                builder.create();
                builder.show();
                return;
            case 2:
                SmartBarView smartBarView = (SmartBarView) target;
                ImageView toggleButton = (ImageView) payload;
                Intrinsics.checkNotNullParameter(smartBarView, "this$0");
                Intrinsics.checkNotNullParameter(toggleButton, "$this_apply");
                Bridge barBridge = smartBarView.bridge;
                if (barBridge != null) {
                    barBridge.playFeedback(null);
                }
                smartBarView.highlighted = !smartBarView.highlighted;
                smartBarView.styleButton(toggleButton);
                smartBarView.updateVisibility();
                return;
            case 3:
                SmartBarView entryBar = (SmartBarView) target;
                SmartBarEntry entry = (SmartBarEntry) payload;
                Intrinsics.checkNotNullParameter(entryBar, "this$0");
                Bridge entryBridge = entryBar.bridge;
                if (entryBridge != null && entry != null) {
                    String entryText = entry.getText();
                    if (entryText != null) {
                        entryBridge.playFeedback(null);
                        entryBridge.commitText(entryText);
                    }
                }
                return;
            case 4:
                SmartBarView imageBar = (SmartBarView) target;
                Uri uri = (Uri) payload;
                Intrinsics.checkNotNullParameter(imageBar, "this$0");
                Intrinsics.checkNotNullParameter(uri, "$uri");
                Bridge imageBridge = imageBar.bridge;
                if (imageBridge != null) {
                    imageBridge.playFeedback(null);
                    imageBridge.commitImage(uri, "image/*");
                    return;
                }
                return;
            case 5:
                CalculatorView calculatorView = (CalculatorView) target;
                KeySpec button = (KeySpec) payload;
                Intrinsics.checkNotNullParameter(calculatorView, "this$0");
                Intrinsics.checkNotNullParameter(button, "$s");
                Bridge calcBridge = calculatorView.bridge;
                calcBridge.playFeedback(null);
                ResetRunnable resetTask = calculatorView.autoResetTask;
                calculatorView.removeCallbacks(resetTask);
                calculatorView.postDelayed(resetTask, 300000L);
                ArrayList operands = calculatorView.operands;
                switch (button.action.ordinal()) {
                    case 0:
                        if (calculatorView.hasError) {
                            calculatorView.reset();
                        }
                        if (calculatorView.startNewInput) {
                            if (calculatorView.pendingOperator == null) {
                                calculatorView.expression = null;
                                operands.clear();
                            }
                            calculatorView.displayText = "";
                            calculatorView.startNewInput = false;
                        }
                        String value = button.label;
                        int length = value.length();
                        for (int index = 0; index < length; index++) {
                            char digit = value.charAt(index);
                            if (Intrinsics.areEqual(calculatorView.displayText, "0") && digit == '0') {
                                newText = "0";
                            } else if (Intrinsics.areEqual(calculatorView.displayText, "0") || calculatorView.displayText.length() == 0) {
                                newText = String.valueOf(digit);
                            } else {
                                String current = calculatorView.displayText;
                                int digitCount = 0;
                                for (int k = 0; k < current.length(); k++) {
                                    char ch = current.charAt(k);
                                    if ('0' <= ch && ch < ':') {
                                        digitCount++;
                                    }
                                }
                                // at most 15 digits are accepted
                                newText = digitCount >= 15 ? calculatorView.displayText : calculatorView.displayText + digit;
                            }
                            calculatorView.displayText = newText;
                        }
                        if (calculatorView.displayText.length() == 0) {
                            calculatorView.displayText = "0";
                        }
                        calculatorView.justCalculated = true;
                        break;
                    case 1:
                        if (calculatorView.hasError) {
                            calculatorView.reset();
                        }
                        if (calculatorView.startNewInput) {
                            if (calculatorView.pendingOperator == null) {
                                calculatorView.expression = null;
                                operands.clear();
                            }
                            calculatorView.displayText = "0";
                            calculatorView.startNewInput = false;
                        }
                        if (!StringsKt.contains(calculatorView.displayText, '.', false)) {
                            calculatorView.displayText = calculatorView.displayText + ".";
                        }
                        calculatorView.justCalculated = true;
                        break;
                    case 2:
                        if (calculatorView.hasError) {
                            break;
                        }
                        String formattedOperand = CalculatorView.formatNumber(CalculatorView.parseNumber(calculatorView.displayText));
                        char pressedOperator = button.operator;
                        String opSymbol = CalculatorView.operatorSymbol(pressedOperator);
                        if (operands.isEmpty() || calculatorView.justCalculated) {
                            operands.add(formattedOperand);
                            operands.add(opSymbol);
                        } else {
                            operands.set(operands.size() - 1, opSymbol);
                        }
                        if (calculatorView.justCalculated) {
                            if (calculatorView.pendingOperator != null) {
                                BigDecimal current = calculatorView.value;
                                BigDecimal operand = CalculatorView.parseNumber(calculatorView.displayText);
                                Character operator = calculatorView.pendingOperator;
                                Intrinsics.checkNotNull(operator);
                                BigDecimal result = CalculatorView.applyOperator(current, operand, operator);
                                if (result == null) {
                                    calculatorView.hasError = true;
                                    calculatorView.displayText = "خطا";
                                    calculatorView.pendingOperator = null;
                                    calculatorView.justCalculated = false;
                                    calculatorView.startNewInput = true;
                                    BigDecimal zero = BigDecimal.ZERO;
                                    Intrinsics.checkNotNullExpressionValue(zero, "ZERO");
                                    calculatorView.value = zero;
                                    break;
                                } else {
                                    calculatorView.value = result;
                                    calculatorView.displayText = CalculatorView.formatNumber(result);
                                }
                            } else {
                                calculatorView.value = CalculatorView.parseNumber(calculatorView.displayText);
                            }
                        } else if (calculatorView.pendingOperator == null) {
                            calculatorView.value = CalculatorView.parseNumber(calculatorView.displayText);
                        }
                        calculatorView.pendingOperator = Character.valueOf(pressedOperator);
                        calculatorView.startNewInput = true;
                        calculatorView.justCalculated = false;
                        break;
                    case 3:
                        calculatorView.evaluatePending();
                        long now = SystemClock.uptimeMillis();
                        // a second press within 300 ms commits the result
                        if (now - calculatorView.lastUpdateTime <= 300) {
                            if (!calculatorView.hasError) {
                                calcBridge.commitText(CalculatorView.addThousandsSeparators(calculatorView.displayText));
                            }
                            calculatorView.lastUpdateTime = 0L;
                            break;
                        }
                        calculatorView.lastUpdateTime = now;
                        break;
                    case 4:
                        calculatorView.reset();
                        break;
                    case 5:
                        if (calculatorView.hasError) {
                            calculatorView.reset();
                            break;
                        } else {
                            if (calculatorView.startNewInput) {
                                if (calculatorView.pendingOperator == null) {
                                    calculatorView.expression = null;
                                    operands.clear();
                                }
                                calculatorView.displayText = "0";
                                calculatorView.justCalculated = false;
                            } else {
                                if (calculatorView.displayText.length() <= 1 || (calculatorView.displayText.length() == 2 && StringsKt.startsWith(calculatorView.displayText, "-", false))) {
                                    newText = "0";
                                } else {
                                    newText = StringsKt.dropLast(calculatorView.displayText, 1);
                                }
                                calculatorView.displayText = newText;
                                if (newText.length() == 0 || Intrinsics.areEqual(calculatorView.displayText, "-")) {
                                    calculatorView.displayText = "0";
                                }
                                calculatorView.justCalculated = true;
                            }
                            calculatorView.updateDisplay();
                            return;
                        }
                    case 6:
                        if (calculatorView.hasError) {
                            break;
                        }
                        if (calculatorView.pendingOperator == null) {
                            calculatorView.expression = null;
                            operands.clear();
                        }
                        BigDecimal percentBase = CalculatorView.parseNumber(calculatorView.displayText);
                        Character pending = calculatorView.pendingOperator;
                        BigDecimal hundred = CalculatorView.HUNDRED;
                        MathContext mathContext = CalculatorView.divideContext;
                        if (pending != null && pending.charValue() == '+') {
                            percentBase = calculatorView.value.multiply(percentBase);
                        } else {
                            Character pendingAgain = calculatorView.pendingOperator;
                            if (pendingAgain != null && pendingAgain.charValue() == '-') {
                                percentBase = calculatorView.value.multiply(percentBase);
                            }
                        }
                        BigDecimal percent = percentBase.divide(hundred, mathContext);
                        Intrinsics.checkNotNull(percent);
                        calculatorView.displayText = CalculatorView.formatNumber(percent);
                        calculatorView.startNewInput = true;
                        calculatorView.justCalculated = true;
                        break;
                }
                calculatorView.updateDisplay();
                return;
            case 6:
                ClipPanelView clipPanelView = (ClipPanelView) target;
                ValueSupplier listener = (ValueSupplier) payload;
                Intrinsics.checkNotNullParameter(clipPanelView, "this$0");
                Intrinsics.checkNotNullParameter(listener, "$onClick");
                clipPanelView.bridge.playFeedback(null);
                listener.getValue();
                return;
            case 7:
                ClipPanelView clipView = (ClipPanelView) target;
                ImageItem item = (ImageItem) payload;
                Intrinsics.checkNotNullParameter(clipView, "this$0");
                Intrinsics.checkNotNullParameter(item, "$item");
                Bridge clipBridge = clipView.bridge;
                clipBridge.playFeedback(null);
                if (clipBridge.commitImage(item.getSource(), "image/*")) {
                    clipBridge.hidePanel();
                    return;
                } else {
                    Toast.makeText(clipView.getContext(), clipView.getContext().getString(R.string.clip_image_copied), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 8:
                EmojiPanelView emojiPanelView = (EmojiPanelView) target;
                String emoji = (String) payload;
                Intrinsics.checkNotNullParameter(emojiPanelView, "this$0");
                Intrinsics.checkNotNullParameter(emoji, "$emoji");
                Bridge emojiBridge = emojiPanelView.bridge;
                emojiBridge.commitText(emoji);
                Context context = emojiPanelView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                if (emoji.length() != 0) {
                    String recent = context.getApplicationContext().getSharedPreferences("typa_ui_prefs", Context.MODE_PRIVATE).getString("recentEmojis", "");
                    Intrinsics.checkNotNull(recent);
                    Iterable parts = StringsKt.split(recent, new String[]{"\u0001"}, false, 0);
                    ArrayList savedList = new ArrayList();
                    for (Object part : parts) {
                        if (((String) part).length() > 0) {
                            savedList.add(part);
                        }
                    }
                    ArrayList recentList = new ArrayList(savedList);
                    recentList.remove(emoji);
                    recentList.add(0, emoji);
                    // keep at most 40 recent emojis
                    while (recentList.size() > 40) {
                        recentList.remove(recentList.size() - 1);
                    }
                    context.getApplicationContext().getSharedPreferences("typa_ui_prefs", Context.MODE_PRIVATE).edit().putString("recentEmojis", CollectionsKt.joinToString(recentList, "\u0001", "", "", -1, "...", null)).apply();
                    return;
                }
                return;
            case 9:
                SavedTextsPanelView listView = (SavedTextsPanelView) target;
                ListEntry listEntry = (ListEntry) payload;
                Intrinsics.checkNotNullParameter(listView, "this$0");
                Intrinsics.checkNotNullParameter(listEntry, "$item");
                Bridge listBridge = listView.bridge;
                listBridge.playFeedback(null);
                listBridge.commitText(listEntry.getText());
                return;
            case 10:
                SymbolPanelView symbolView = (SymbolPanelView) target;
                String symbol = (String) payload;
                Intrinsics.checkNotNullParameter(symbolView, "this$0");
                Intrinsics.checkNotNullParameter(symbol, "$symbol");
                Bridge symbolBridge = symbolView.bridge;
                symbolBridge.commitText(symbol);
                symbolBridge.playFeedback(null);
                return;
            default:
                StylePanelView styleView = (StylePanelView) target;
                TextStyle style = (TextStyle) payload;
                Intrinsics.checkNotNullParameter(styleView, "this$0");
                Intrinsics.checkNotNullParameter(style, "$style");
                Bridge styleBridge = styleView.bridge;
                String inputText = styleBridge.currentInputText();
                String sample = inputText.length() > 0 ? inputText : styleView.sampleText;
                styleBridge.replaceAllText(FancyText.INSTANCE.getStyledText(sample, style.alphabet));
                return;
        }
    }
}
