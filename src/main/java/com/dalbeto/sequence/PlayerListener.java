/*
 * Feeds task callbacks back into the player's command queue. A finished task queues finish and
 * then advance, and a prepare result resumes the queue draining that halted while the task loaded
 * asynchronously.
 */
package com.dalbeto.sequence;

/**
 * SequencePlayer的任务事件监听器
 * 将任务事件转换为SequencePlayer的命令
 */
class PlayerListener implements TaskListener {

    final SequencePlayer player;

    PlayerListener(SequencePlayer player) {
        this.player = player;
    }

    @Override
    public void onComplete() {
        if (player.progressListener != null) {
            player.progressListener.onProgress(player.currentIndex());
        }

        player.enqueueCommand(6);
        player.enqueueCommand(5);
    }

    @Override
    public void onPrepared(boolean success) {
        if (success) {
            player.state = 1;
        } else {
            player.enqueueCommand(5);
        }

        boolean flagDone = false;
        // processing stayed true while waiting, so this loop, not enqueueCommand, must drain the
        // commands queued in the meantime.
        while (!player.commands.isEmpty() && !(flagDone = player.processCommand())) {
        }

        if (!flagDone) {
            player.processing = false;
        }
    }
}
