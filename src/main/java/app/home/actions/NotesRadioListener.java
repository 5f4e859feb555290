/*
 * Changes the hint on the notes form's author field to match the note type chosen in the radio
 * group.
 */
package app.home.actions;

import android.widget.RadioGroup;

import com.belriza.metrol.R;
import com.belriza.metrol.fragment.NotesFragment;

public class NotesRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final NotesFragment fragment;

    public NotesRadioListener(NotesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the two note-type IDs change the hint. Any other ID, including -1 when the group is
        // cleared, keeps the current hint.
        switch (checkedId) {
            case R.id.rbCoachingNote:
                fragment.edtAuthor.setHint("Booklate");
                break;
            case R.id.rbIndividualNote:
                fragment.edtAuthor.setHint("No. of pages");
                break;
        }
    }
}
