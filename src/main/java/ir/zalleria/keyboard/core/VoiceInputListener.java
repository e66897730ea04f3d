/*
 * Connects Android's speech recognizer to the editor. Only the results and error callbacks do
 * anything, and each one ends by destroying the recognizer this listener was given. Every other
 * callback is left empty.
 */
package ir.zalleria.keyboard.core;

import android.os.Bundle;
import android.speech.RecognitionListener;
import android.speech.SpeechRecognizer;

import app.core.Bridge;

import java.util.ArrayList;

/**
 * Hears one voice input: the best recognized text goes to the editor, and the recognizer is let go
 * at the end, with a result or an error.
 */
public final class VoiceInputListener implements RecognitionListener {
    public final Bridge bridge;
    public final SpeechRecognizer recognizer;

    public VoiceInputListener(Bridge bridge, SpeechRecognizer recognizer) {
        this.bridge = bridge;
        this.recognizer = recognizer;
    }

    @Override
    public void onResults(Bundle results) {
        // A null bundle or a missing list becomes null, so nothing is committed. Otherwise only
        // entry 0 goes to the bridge. For example, a list of two alternatives commits the first
        // one.
        ArrayList<String> texts = results != null ? results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION) : null;
        if (texts != null && !texts.isEmpty()) {
            this.bridge.commitText(texts.get(0));
        }
        // This runs whether or not text was committed, so the recognizer serves one recognition
        // and can't be used again afterwards.
        this.recognizer.destroy();
    }

    @Override
    public void onError(int error) {
        // Every error code ends the session the same way, with nothing typed.
        this.recognizer.destroy();
    }

    @Override
    public void onReadyForSpeech(Bundle params) {
    }

    @Override
    public void onBeginningOfSpeech() {
    }

    @Override
    public void onRmsChanged(float rmsdB) {
    }

    @Override
    public void onBufferReceived(byte[] buffer) {
    }

    @Override
    public void onEndOfSpeech() {
    }

    @Override
    public void onPartialResults(Bundle partialResults) {
    }

    @Override
    public void onEvent(int eventType, Bundle params) {
    }
}
