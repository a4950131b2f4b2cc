/*
 * Toggles speech for the live commentary: on each click it reads the speaker's checked state and
 * either speaks the commentary text or stops the fragment's TextToSpeech.
 */
package unnamed;

import android.speech.tts.TextToSpeech;
import android.view.View;

/** Speaker checked: reads the commentary aloud; unchecked: stops reading. */
public class SpeakerClickListener implements View.OnClickListener {
    public LiveScoreFragment fragment;

    public SpeakerClickListener(LiveScoreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.speaker.isChecked()) {
            // QUEUE_FLUSH drops anything still being spoken; the text is taken at click time, so
            // later commentary updates are not read.
            fragment.textToSpeech.speak(fragment.commentryTxtv.getText().toString(), TextToSpeech.QUEUE_FLUSH, null, null);
        } else {
            fragment.textToSpeech.stop();
        }
    }
}
