/*
 * Records microphone audio to a fixed file under the external storage root and can play, locate or
 * delete that same file. The no-argument constructor targets temp.mp3 and the int constructor
 * targets children_talk_record.mp3. startRecording and stopRecording share the recorder field,
 * while playRecording and releasePlayer share the player field.
 */
package app.calendar;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 录音工具类
 */

public class AudioRecorder {

    public String filePath;

    public MediaRecorder recorder;
    public MediaPlayer player;

    public AudioRecorder() {
        filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        filePath = filePath + "/temp.mp3";
    }

    public void startRecording() {

        recorder = new MediaRecorder();

        //从麦克采集音频信息
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        //保存文件格式为3GP
        recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
        //设置采样频率
        recorder.setAudioSamplingRate(48000);
        //设置所录制的声音的编码格式为AAC
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        //设置编码比特率
        recorder.setAudioEncodingBitRate(48000 * 8);

        // Each recording overwrites the file. MediaRecorder needs the output file set after the
        // format and before prepare. The bit rate above works out to 48000 × 8 = 384000 bits per
        // second.
        recorder.setOutputFile(filePath);

        try {
            recorder.prepare();//准备录制
        } catch (IOException e) {
            // After a failed prepare the recorder is released and cleared, so a later
            // stopRecording sees null and does nothing.
            recorder.release();
            recorder = null;
            return;
        }
        recorder.start();//开始录制
    }

    public void stopRecording() {
        if (recorder != null) {

            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // for example right after start. The finally block still releases the recorder and
                // clears the field, and the exception then reaches the caller.
                recorder.stop();
            } finally {
                recorder.release();
                recorder = null;
            }
        }

    }

    //使用对话录音文件
    public AudioRecorder(int type) {
        filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        filePath = filePath + "/children_talk_record.mp3";

    }

    //文件存在时返回路径，否则返回null
    public String getFilePath() {

        File temp = new File(filePath);
        if (temp.exists()) {
            return filePath;
        } else {
            return null;
        }
    }

    public void playRecording(MediaPlayer.OnCompletionListener listener) {
        File temp = new File(filePath);
        if (!temp.exists()) {

            return;
        }

        // Each call creates a new player, and releasePlayer frees the one stored last.
        player = new MediaPlayer();
        try {
            player.setDataSource(filePath);
            player.prepare();
            player.start();
        } catch (IOException e) {
        }
        // An IOException above is swallowed, which leaves a player that never started, so this
        // listener is set but gets no completion.
        player.setOnCompletionListener(listener);
    }

    public void deleteFile() {
        File temp = new File(filePath);
        if (!temp.exists()) {

            return;
        }

        temp.delete();
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
