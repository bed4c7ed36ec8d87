/*
 * Plays SequenceTask objects in order through a single command queue. Public calls, task callbacks
 * and delayed ticks all enqueue integer commands, and processCommand applies each one against an
 * integer state. A task is prepared (command 0) and then begun (1); its completion queues 6 and 5,
 * which return to idle and step to the next index inside the LoopRange list. The flags map of tag
 * to Boolean is handed to every task, and another player can switch entries off. Once stopped,
 * every later command is discarded.
 */
package com.dalbeto.sequence;

import com.dalbeto.holder.BooleanHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

/**
 * 动画序列播放器
 * 管理有序任务序列的播放循环、暂停/恢复、子序列循环及完成回调
 */
public class SequencePlayer {
    /**
     * SequenceTask items, indexed through currentIndex().
     */
    private ArrayList tasks;
    private ArrayList loops;
    /**
     * Together with positionInLoop and the 1-based pass counter repeatIndex, this selects
     * currentIndex().
     */
    private int loopIndex = 0;
    private int positionInLoop = 0;
    private int repeatIndex = 1;
    private int startPosition = 0;
    /**
     * Time base for deadlines: each begin sets the task's endTime to this plus its duration and
     * then moves the base there, so deadlines accumulate from start even when a task begins late.
     * A tick resets the base to now. Example: starting at 1000 with durations 500 and 300 gives
     * end times 1500 and 1800.
     */
    private long lastTimestamp = -1L;
    private BooleanHolder options;
    /**
     * States are 0 idle, 1 ready, 2 running, 3 stopped, 4 paused, and 5 waiting (a task completed
     * while paused).
     */
    int state = 0;
    /**
     * True while a caller drains the queue or while an asynchronous prepare is pending; other
     * calls then only enqueue.
     */
    boolean processing = false;
    /**
     * Maps tag to Boolean: set true by addTask and set false by startWithFlags when a newer player
     * starts.
     */
    private HashMap flags;
    Queue commands;
    private FinishListener finishListener;
    ProgressListener progressListener;

    /**
     * Names for the literals that processCommand switches on; the switch itself uses the numbers.
     */
    private final int STATE_IDLE;
    private final int STATE_READY;
    private final int STATE_RUNNING;
    private final int STATE_STOPPED;
    private final int STATE_PAUSED;
    private final int STATE_WAITING;
    private final int CMD_START_TASK;
    private final int CMD_BEGIN_PLAY;
    private final int CMD_PAUSE;
    private final int CMD_RESUME;
    private final int CMD_STOP;
    private final int CMD_ADVANCE;
    private final int CMD_FINISH;
    private final int CMD_TICK;

    public SequencePlayer() {
        this.tasks = new ArrayList();
        this.loops = new ArrayList();
        this.flags = new HashMap();
        this.commands = new LinkedList();

        this.STATE_IDLE = 0;
        this.STATE_READY = 1;
        this.STATE_RUNNING = 2;
        this.STATE_STOPPED = 3;
        this.STATE_PAUSED = 4;
        this.STATE_WAITING = 5;

        this.CMD_START_TASK = 0;
        this.CMD_BEGIN_PLAY = 1;
        this.CMD_PAUSE = 2;
        this.CMD_RESUME = 3;
        this.CMD_STOP = 4;
        this.CMD_ADVANCE = 5;
        this.CMD_FINISH = 6;
        this.CMD_TICK = 7;
    }

    // 命令入队；若当前未在处理队列，则立即依次处理，直到需要等待异步准备
    final void enqueueCommand(int cmd) {
        // Commands queued from inside processCommand, while processing is true, are only appended
        // here, so nested calls never recurse and run in FIFO order after the current one.
        this.commands.offer(Integer.valueOf(cmd));

        if (!this.processing) {
            this.processing = true;

            boolean flagDone = false;
            while (!this.commands.isEmpty() && !(flagDone = processCommand())) {
            }

            // A true result means a task is loading; processing stays true until
            // PlayerListener.onPrepared drains the rest.
            if (!flagDone) {
                this.processing = false;
            }
        }
    }

    final int currentIndex() {
        // On the first pass of the first loop the offset counts from task 0, otherwise from the
        // loop's startIndex. Example: a loop over 2..4 repeated twice runs indices 0..4 and then
        // 2..4.
        if (repeatIndex == 1 && loopIndex == 0) {
            return positionInLoop;
        } else {
            return ((LoopRange) loops.get(loopIndex)).startIndex + positionInLoop;
        }
    }

    // 处理一条命令，返回true表示需等待任务异步准备完成
    final boolean processCommand() {
        boolean done = false;
        int cmd = ((Integer) this.commands.poll()).intValue();
        // Once stopped, each polled command is dropped, so leftovers in the queue drain without
        // effect.
        if (isStopped()) {
            return false;
        } else {
            switch (cmd) {
                case 0:
                    if (this.state == 0) {
                        int ret = ((SequenceTask) this.tasks.get(currentIndex())).prepare(this.flags);
                        // A result of 0 means the task loads asynchronously, so draining stops
                        // here and the queued begin waits for onPrepared.
                        if (ret == 0) {
                            return true;
                        }

                        if (1 == ret) {
                            this.state = 1;
                        } else {
                            // Any other result skips the task; processing is true here, so this
                            // only queues an advance.
                            enqueueCommand(5);
                        }
                    }
                    break;
                case 1:
                    if (this.state == 1) {
                        this.state = 2;
                        // The deadline is counted from lastTimestamp, not from now, so a late
                        // begin leaves less remaining time for tasks that read endTime.
                        int idx = currentIndex();
                        ((SequenceTask) this.tasks.get(idx)).endTime = this.lastTimestamp + ((SequenceTask) this.tasks.get(idx)).getDuration();
                        this.lastTimestamp = ((SequenceTask) this.tasks.get(idx)).endTime;
                        ((SequenceTask) this.tasks.get(idx)).begin(this.flags, this.options);
                    }
                    break;
                case 2:
                    if (this.state == 2) {
                        this.state = 4;
                        ((SequenceTask) this.tasks.get(currentIndex())).pause();
                    }
                    break;
                case 3:
                    if (this.state == 4) {
                        this.state = 2;
                        ((SequenceTask) this.tasks.get(currentIndex())).resume(this.flags);
                    }

                    // A completion that arrived while paused was parked as state 5; resuming
                    // replays it as finish and then advance.
                    if (this.state == 5) {
                        this.state = 2;
                        enqueueCommand(6);
                        enqueueCommand(5);
                    }
                    break;
                case 4:
                    if (this.state == 2) {
                        ((SequenceTask) this.tasks.get(currentIndex())).stop();
                    }

                    // Stop always ends in state 3, even if nothing was running, which halts every
                    // later command.
                    this.state = 3;
                    break;
                case 5:
                    // Advancing only from idle means an advance is ignored while a task is
                    // running, paused or waiting.
                    if (this.state == 0) {
                        ++this.positionInLoop;
                        // When the index passes the loop's inclusive end, the next pass starts;
                        // when the pass count exceeds repeatCount, the next loop starts. A
                        // repeatCount of 0 still gets its first pass, because repeatIndex starts
                        // at 1.
                        if (this.currentIndex() > ((LoopRange) this.loops.get(this.loopIndex)).endIndex) {
                            ++this.repeatIndex;
                            if (this.repeatIndex > ((LoopRange) this.loops.get(this.loopIndex)).repeatCount) {
                                ++this.loopIndex;
                                // With no loop left, finish marks the player stopped, so nothing
                                // further is started.
                                if (this.loopIndex >= this.loops.size()) {
                                    this.finish();
                                    break;
                                }

                                this.repeatIndex = 1;
                            }

                            this.positionInLoop = 0;
                        }

                        this.enqueueCommand(this.CMD_START_TASK);
                        this.enqueueCommand(this.CMD_BEGIN_PLAY);
                    }
                    break;
                case 6:
                    // A running task goes idle, ready for the advance that follows. A paused one
                    // goes to waiting, so that advance is ignored until resume.
                    if (this.state == 2) {
                        this.state = 0;
                    }

                    if (this.state == 4) {
                        this.state = 5;
                    }
                    break;
                case 7:
                    // A tick lets the running task cancel itself if a flag it uses was switched
                    // off, and it resyncs the time base.
                    if (this.state == 2) {
                        ((SequenceTask) this.tasks.get(currentIndex())).cancelIfDisabled(this.flags);
                        this.lastTimestamp = System.currentTimeMillis();
                    }
                    break;
                default:
                    break;
            }

            return done;
        }
    }

    public HashMap getFlags() {
        return this.flags;
    }

    public void setStartPosition(int pos) {
        this.startPosition = pos;
    }

    /**
     * Takes 1-based inclusive bounds in either order and stores them 0-based; a negative repeat
     * becomes 0. Example: addLoop(5, 2, -1) stores start 1, end 4, repeat 0.
     */
    public void addLoop(int begin, int end, int repeat) {
        LoopRange loopSchedule = new LoopRange();
        if (begin <= end) {
            loopSchedule.startIndex = begin - 1;
            loopSchedule.endIndex = end - 1;
        } else {
            loopSchedule.startIndex = end - 1;
            loopSchedule.endIndex = begin - 1;
        }

        loopSchedule.repeatCount = repeat;
        if (loopSchedule.repeatCount < 0) {
            loopSchedule.repeatCount = 0;
        }

        this.loops.add(loopSchedule);
    }

    public void addTask(SequenceTask task) {
        // Each tag the task declares is enabled in the shared flags; a tag that is already present
        // is simply set true again.
        for (int i = 0; i < task.registeredTags.size(); ++i) {
            this.flags.put(task.registeredTags.get(i), true);
        }

        this.tasks.add(task);
    }

    public void start(BooleanHolder options) {
        this.options = options;
        // With no tasks, the player finishes at once.
        if (this.tasks.size() == 0) {
            this.finish();
        } else {
            if (this.loops.size() == 0) {
                // The default schedule is one pass over every task.
                this.addLoop(1, this.tasks.size(), 1);
            }

            // Every task reports back through a PlayerListener tied to this player.
            for (int i = 0; i < this.tasks.size(); ++i) {
                ((SequenceTask) this.tasks.get(i)).setListener(new PlayerListener(this));
            }

            this.lastTimestamp = System.currentTimeMillis();
            this.enqueueCommand(this.CMD_START_TASK);
            this.enqueueCommand(this.CMD_BEGIN_PLAY);
            // The pause is queued behind begin, so the first task starts and is paused straight
            // away; if that task loads asynchronously, both commands wait for onPrepared.
            if (this.options.value) {
                this.enqueueCommand(this.CMD_PAUSE);
            }
        }
    }

    /**
     * Called on an older player when a newer one starts. It returns true if this player is already
     * stopped; otherwise it turns off each given tag here and schedules a tick 1 ms later on the
     * calling thread's Looper, so the running task can cancel itself.
     */
    public boolean startWithFlags(HashMap flags) {
        if (this.isStopped()) {
            return true;
        } else {
            for (Object flag : flags.keySet()) {
                this.flags.put(flag, false);
            }

            PlayerHandler playerHandler = new PlayerHandler(this);
            playerHandler.sendEmptyMessageDelayed(0, 1L);
            return false;
        }
    }

    public void stop() {
        this.enqueueCommand(this.CMD_STOP);
    }

    public void finish() {
        this.state = this.STATE_STOPPED;
        // processing is set so that an enqueueCommand made from onFinish only queues.
        this.processing = true;
        if (this.finishListener != null) {
            this.finishListener.onFinish();
        }
    }

    public int getTaskCount() {
        return this.tasks.size();
    }

    public boolean isStopped() {
        return this.state == this.STATE_STOPPED;
    }
}
