/*
 * Holds a project's video signing rule as the server returns it. It says whether manual signing is
 * required, how long to wait before offering the alternative, a question time, and a list of
 * questions that each carry their own time.
 */
package com.selrotix.tanwinpb.activity.visa;

import java.util.List;

public class VideoRuleModel {
    /**
     * A boxed Boolean, so it can be null when the value is absent.
     */
    private Boolean mustManual;
    /**
     * In milliseconds; the activity divides it by 1000 for its countdown, so 30000 gives 30
     * seconds.
     */
    private int manualWaitTime;
    private int questionTime;
    private List<Question> questions;

    public Boolean getMustManual() {
        return mustManual;
    }

    public void setMustManual(Boolean mustManual) {
        this.mustManual = mustManual;
    }

    public int getManualWaitTime() {
        return manualWaitTime;
    }

    public void setManualWaitTime(int manualWaitTime) {
        this.manualWaitTime = manualWaitTime;
    }

    public int getQuestionTime() {
        return questionTime;
    }

    public List<Question> getQuestionList() {
        return questions;
    }

    public void setQuestionList(List<Question> questions) {
        this.questions = questions;
    }

    public void setQuestionTime(int questionTime) {
        this.questionTime = questionTime;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing VideoRuleModel.
     */
    public class Question {
        private String content;
        private long questionTime;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getQuestionTime() {
            return questionTime;
        }

        public void setQuestionTime(long questionTime) {
            this.questionTime = questionTime;
        }
    }
}
