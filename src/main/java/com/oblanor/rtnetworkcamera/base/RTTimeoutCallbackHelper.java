/*
 * Holds pending objects tagged with an integer type, each with a countdown in ticks. Callers add
 * objects with addTask and claim one back by type with getTask, which removes it.
 * TaskTimeoutThread ticks about once a second over the same list, hands any task whose countdown
 * runs out to the subclass's timeoutHandle and drops it. isRun is set when that thread starts and
 * cleared in finalize, which ends the tick loop.
 */
package com.oblanor.rtnetworkcamera.base;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class RTTimeoutCallbackHelper {
    /**
     * Shared between callers and the ticking thread; each entry leaves either through getTask or
     * on timeout.
     */
    private List<Task> tasks = new ArrayList<>();
    private boolean isRun = false;

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        isRun = false;
    }

    public void addTask(int taskType, Object task) {
        if (task == null) {
            return;
        }
        tasks.add(new Task(taskType, task));
    }

    public void addTask(int taskType, Object task, int timeout) {
        if (task == null) {
            return;
        }
        tasks.add(new Task(taskType, task, timeout));
    }

    /**
     * Returns the first task added with this type and removes it, so a second call with the same
     * type gets the next one or null; returning at once keeps the loop from going on over the
     * changed list.
     */
    public Object getTask(int taskType) {
        if (tasks == null) {
            return null;
        }
        for (Task task : tasks) {
            if (task.isTask(taskType)) {
                tasks.remove(task);
                return task.getTask();
            }
        }
        return null;
    }

    protected abstract void timeoutHandle(Object object);

    private class Task {
        private int taskType;
        private Object object;
        /**
         * Counted in ticks of the thread below, about one second each.
         */
        private int timeout = 5;
        private boolean isFinish = false;

        private Task(int taskType, Object object) {
            this.taskType = taskType;
            this.object = object;
        }

        private Task(int taskType, Object task, int timeout) {
            this.taskType = taskType;
            this.object = task;
            this.timeout = timeout;
        }

        private Object getTask() {
            return object;
        }

        private boolean isTask(int taskType) {
            return this.taskType == taskType;
        }

        private boolean timeout() {
            // The task expires on the tick that takes the count below zero; e.g. the default 5
            // runs 4, 3, 2, 1, 0, -1, so it fires on the sixth tick.
            if (--timeout < 0) {
                return true;
            }
            return false;
        }

        private void finish() {
            isFinish = true;
        }

        private boolean isFinish() {
            return isFinish;
        }
    }

    private class TaskTimeoutThread extends Thread {
        @Override
        public void run() {
            super.run();
            isRun = true;
            while (isRun) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }

                Iterator<Task> iterator = tasks.iterator();
                while (iterator.hasNext()) {
                    Task task = iterator.next();
                    // Finished tasks are dropped without calling timeoutHandle.
                    if (task.isFinish()) {
                        iterator.remove();
                        continue;
                    }
                    if (task.timeout()) {
                        timeoutHandle(task.getTask());
                        iterator.remove();
                    }
                }
            }
        }
    }
}
