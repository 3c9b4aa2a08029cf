/*
 * Binds the quiz view's text and checkbox as required fields from the source view and clears both
 * on unbind. A second unbind throws IllegalStateException.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeeddetails;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alnolin.common.legolife.R;

public class QuizQuestionView_ViewBinding implements Unbinder {
    private QuizQuestionView target;

    public QuizQuestionView_ViewBinding(QuizQuestionView target, View source) {
        this.target = target;
        target.mQuizQuestionText = Utils.findRequiredViewAsType(source, R.id.quiz_challenge_question_text, "field 'mQuizQuestionText'", TextView.class);
        // Throws if the id is missing or the view there is not a CheckBox.
        target.mQuizQuestionCheckBox = Utils.findRequiredViewAsType(source, R.id.quiz_challenge_question_button, "field 'mQuizQuestionCheckBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
        QuizQuestionView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mQuizQuestionText = null;
        target.mQuizQuestionCheckBox = null;
    }
}
