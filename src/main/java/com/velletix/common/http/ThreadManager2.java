/*
 * Lazily created singleton that runs network tasks on one ThreadPoolExecutor. enqueue puts tasks
 * on an unbounded FIFO queue. queueWorker, running on the pool itself, takes them one at a time
 * and hands them to the executor; tasks the executor rejects are wrapped again and put back on the
 * queue. submit instead runs a Callable on the pool and blocks until its Response is ready.
 */
package com.velletix.common.http;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadManager2 {

    public static final int KEEP_ALIVE_SECONDS = 10;
    /**
     * Example: on a 4-core device the pool keeps 4 core threads, allows at most 5, and buffers 4
     * tasks before rejecting; queueWorker permanently occupies one of those threads.
     */
    public static final int CORE_POOL_SIZE = Runtime.getRuntime().availableProcessors();
    private static volatile ThreadManager2 instance;
    private BlockingQueue<Future<?>> taskQueue = new LinkedBlockingQueue<>();
    private ThreadPoolExecutor executor;


    private ThreadManager2() {
        // The field initialisers for rejectHandler and queueWorker run before this constructor
        // body, so both are already set when used here.
        executor = new ThreadPoolExecutor(CORE_POOL_SIZE, CORE_POOL_SIZE + 1, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(4), rejectHandler);
        executor.execute(queueWorker);
    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to threads
     * that skip the lock.
     */
    public static ThreadManager2 getInstance() {
        if (instance == null) {
            synchronized (ThreadManager2.class) {
                if (instance == null) {
                    instance = new ThreadManager2();
                }
            }
        }
        return instance;
    }

    Runnable queueWorker = new Runnable() {
        @Override
        public void run() {
            while (true) {
                FutureTask<Response> task = null;
                try {
                    // take blocks while the queue is empty; an interrupt leaves task null and the
                    // loop waits again.
                    task = (FutureTask) taskQueue.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (task != null) {
                    executor.execute(task);
                }
            }
        }
    };


    /**
     * 线程池拒绝的任务重新放回等待队列
     */
    RejectedExecutionHandler rejectHandler = new RejectedExecutionHandler() {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
            try {
                taskQueue.put(new FutureTask<Response>(r, null));
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 提交网络请求
     */
    public synchronized Response submit(Callable<Response> task) throws InterruptedException, ExecutionException {
        if (task == null) {
            throw new NullPointerException("task == null , 无法执行");
        }
        Future<Response> future = executor.submit(task);
        Response response = future.get();//阻塞其他任务
        return response;
    }


    /**
     * 入列  执行顺序为先进先出
     */
    public void enqueue(FutureTask<?> task) {
        if (task == null) {
            throw new NullPointerException("task == null , 无法执行");
        }
        try {
            taskQueue.put(task);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
