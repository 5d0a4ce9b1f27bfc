// Stand-in for the maker's live-class SDK, which can't be had: written from the callers in src/main.
package com.baijiayun.livecore.viewmodels;

import com.baijiayun.livebase.models.LPUserModel;
import com.baijiayun.livecore.context.LiveRoom;
import com.baijiayun.livecore.models.LPQuestionModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Questions and answers. The list a user gets holds the questions they may see, oldest first:
 * teachers and assistants see all, a student the published ones and their own.
 */
public class QuestionVM {
    private final LiveRoom room;
    private final List<LPQuestionModel> questions = new ArrayList<>();
    private final BehaviorSubject<List<LPQuestionModel>> visible = BehaviorSubject.createDefault(new ArrayList<>());
    private int lastId;

    public QuestionVM(LiveRoom room) { this.room = room; }

    public Observable<List<LPQuestionModel>> getObservableOfQuestions() { return visible; }

    /** Asks for the list again; it comes through getObservableOfQuestions. */
    public void requestQuestions() { emit(); }

    /** Asks a question as the current user; blank text is not sent. */
    public void sendQuestion(String content) {
        if (content == null || content.trim().isEmpty()) return;
        LPQuestionModel q = new LPQuestionModel();
        q.id = String.valueOf(++lastId);
        q.from = room.currentUserModel();
        q.content = content.trim();
        q.time = System.currentTimeMillis();
        questions.add(q);
        emit();
    }

    // what teachers do (RoomFeed)
    public void onReply(String questionId, LPUserModel from, String content) {
        LPQuestionModel q = find(questionId);
        if (q == null) return;
        LPQuestionModel.Reply r = new LPQuestionModel.Reply();
        r.from = from; r.content = content;
        q.replies.add(r);
        emit();
    }

    public void onPublish(String questionId, boolean published) {
        LPQuestionModel q = find(questionId);
        if (q == null) return;
        q.published = published;
        emit();
    }

    private LPQuestionModel find(String id) {
        for (LPQuestionModel q : questions) if (q.id.equals(id)) return q;
        return null;
    }

    private void emit() {
        boolean admin = room.isTeacherOrAssistant() || room.isGroupTeacherOrAssistant();
        String me = room.currentUserModel().userId;
        List<LPQuestionModel> list = new ArrayList<>();
        for (LPQuestionModel q : questions) if (admin || q.published || me.equals(q.from.userId)) list.add(q);
        visible.onNext(list);
    }
}
