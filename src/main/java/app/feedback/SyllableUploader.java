/*
 * Sends a pronunciation check's syllable result to the server. uploadSyllables takes the verdict
 * and the right and wrong syllables from the CheckAudio data, and buildSyllableParams packs them
 * with the question id and word into a request map. The request is fired with both its response
 * and any error ignored.
 */
package app.feedback;

import com.study.base.model.CheckAudio;
import com.study.base.net.HttpManager;
import com.study.base.net.schedulers.SchedulerProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * 音节识别结果上传后端
 * 包含 uploadSyllables（独立API调用）和 buildSyllableParams（参数组装）
 */
public class SyllableUploader {

    /**
     * 上传音节识别结果到后端
     */
    public static void uploadSyllables(String questionId, String words, CheckAudio checkAudio) {
        CheckAudio.DataBean mData = checkAudio.getData();
        // Without data there is nothing to report, so no request is made.
        if (mData == null) {
            return;
        }
        Map<String, Object> params = buildSyllableParams(
                questionId, words, mData.getIs_right(), mData.getRight_syllables(), mData.getWrong_syllables());
        HttpManager.getInstance().getMainRequest()
                .syllables(params)
                .compose(SchedulerProvider.getInstance().applySchedulers())
                .subscribe(response -> {
                }, throwable -> {
                });
    }

    /**
     * 组装音节识别请求体
     * @param questionId  题目 ID
     * @param words       单词
     * @param isRight     是否正确
     * @param standard    标准音节
     * @param self        用户音节
     */
    public static Map<String, Object> buildSyllableParams(String questionId, String words,
                                                          int isRight, String standard, String self) {
        Map<String, Object> map = new HashMap<>();
        map.put("question_id", questionId);
        // voice_id is fixed at 0 whatever the input.
        map.put("voice_id", 0);
        map.put("is_right", isRight);
        map.put("words", words);
        map.put("standard", standard);
        map.put("self", self);
        return map;
    }
}
