/*
 * Shows one quiz statement with a checkbox and reports whether the checkbox state matches the
 * expected answer. The constructor inflates the layout into this view and binds its children,
 * except in edit mode, where binding is skipped.
 */
package com.alnolin.common.legolife.ui.interfaces.contentfeeddetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alnolin.common.legolife.R;

public class QuizQuestionView extends LinearLayout {

    @BindView(R.id.quiz_challenge_question_text)
    TextView mQuizQuestionText;
    @BindView(R.id.quiz_challenge_question_button)
    CheckBox mQuizQuestionCheckBox;

    private boolean correctAnswer;

    public QuizQuestionView(Context context) {
        super(context);

        LayoutInflater.from(context).inflate(R.layout.quiz_challenge_question_view, this, true);

        // Binding is skipped in the layout editor, so there the setters below would reach null
        // fields.
        if (!isInEditMode()) {
            ButterKnife.bind(this);
        }
    }

    public void setQuizQuestionText(String text) {
        mQuizQuestionText.setText(text);
    }

    public void setCheckBoxListener(View.OnClickListener listener) {
        mQuizQuestionCheckBox.setOnClickListener(listener);
    }

    public void setIsCorrectAnswer(boolean correctAnswer) {
        this.correctAnswer = correctAnswer;
    }

    public final boolean isAnswerCorrect() {
        // The answer is correct when the box is checked and the expected answer is true, or
        // unchecked and it is false. The flag defaults to false, so an untouched box counts as
        // correct until setIsCorrectAnswer is called with true.
        return (mQuizQuestionCheckBox.isChecked() == correctAnswer);
    }
}
