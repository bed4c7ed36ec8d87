/*
 * Turns any delivered message, whatever its what, into a tick command on the player.
 */
package com.dalbeto.sequence;

import android.os.Handler;
import android.os.Message;

/**
 * SequencePlayer的延迟消息处理器
 * 用于延迟触发命令
 */
class PlayerHandler extends Handler {

    final SequencePlayer player;

    PlayerHandler(SequencePlayer player) {
        this.player = player;
    }

    @Override
    public void dispatchMessage(Message msg) {
        player.enqueueCommand(7);
    }
}
