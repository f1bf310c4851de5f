/*
 * Builds a new ThreadPoolTaskExecutor on each call, replacing each zero argument with a default of
 * 10 core threads, 20 max threads or 50 queued tasks. For example, (0, 40, 0) gives 10, 40 and 50.
 */
package com.teldato.v2.base.util.executor;

import org.springframework.core.task.TaskExecutor;
import org.springframework.scheduling.concurrent.ThreadPoolTaskExecutor;

/**
 * Class : TaskExecutorManager
 * Desc : Task Executor 관리
 */
public class TaskExecutorManager {

    private static final int defaultCorePoolSize = 10;
    private static final int defaultMaxPoolSize = 20;
    private static final int defaultQueueSize = 50;

    /**
     * Only sizes are set and the pool is not initialized; Spring or the caller must initialize it
     * before submitting tasks.
     */
    public static TaskExecutor getTaskExecutor(int corePoolSize, int maxPoolSize, int queueSize){
        ThreadPoolTaskExecutor taskExecutor = new ThreadPoolTaskExecutor();
        if( corePoolSize == 0 ) {
            corePoolSize = defaultCorePoolSize;
        }
        if( maxPoolSize == 0 ) {
            maxPoolSize = defaultMaxPoolSize;
        }
        if( queueSize == 0 ) {
            queueSize = defaultQueueSize;
        }
        taskExecutor.setCorePoolSize(corePoolSize);
        taskExecutor.setMaxPoolSize(maxPoolSize);
        taskExecutor.setQueueCapacity(queueSize);
        return taskExecutor;
    }

}
