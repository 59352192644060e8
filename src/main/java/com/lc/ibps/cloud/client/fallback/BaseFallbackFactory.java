package com.lc.ibps.cloud.client.fallback;

import org.slf4j.LoggerFactory;
import org.springframework.cloud.openfeign.FallbackFactory;

/**
 * 服务降级工厂的基类 <br>
 */
public abstract class BaseFallbackFactory<T> implements FallbackFactory<T> {

    /**
     * Logs the failure cause through the logger of the given class.
     */
    protected void printLog(Class<?> clazz, Throwable cause) {
        LoggerFactory.getLogger(clazz).error("ibps-platform-provider call failed", cause);
    }
}
