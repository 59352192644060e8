/*
 * Builds the failure-time implementation of the inner-message client. For each failed call, Feign
 * passes the causing Throwable to create. Every method of the returned object logs the cause and
 * returns an APIResult with UNAVAILABLE_SERVICE instead of throwing. Callers therefore see a
 * result in both the success and the failure case.
 */
package com.lc.ibps.message.server.client.fallback;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.cloud.client.fallback.BaseFallbackFactory;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.entity.InnerMessageVo;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;
import com.lc.ibps.message.server.client.IInnerMessageMgrServiceClient;

import javax.validation.Valid;

import org.springframework.stereotype.Component;

/**
 * 内部消息实例的 <br>
 */
@Component
public class InnerMessageMgrFallbackFactory extends BaseFallbackFactory<IInnerMessageMgrServiceClient> {

    /**
     * Each call builds a fresh anonymous client that captures this cause. That is why the two
     * methods below can report the specific failure without any shared field.
     */
    @Override
    public IInnerMessageMgrServiceClient create(Throwable cause) {
        return new IInnerMessageMgrServiceClient() {
            
            @Override
            public APIResult<Void> saveReply(@Valid MessageReplyPo messageReplyPo) {
                // Logging goes through the inherited printLog, keyed by the anonymous class,
                // before the result is built. The failure is recorded even if the caller ignores
                // the result.
                printLog(getClass(), cause);
                APIResult<Void> result = new APIResult<Void>();
                result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
                // Prefixes the service name to the cause text. For example, a message of "Read
                // timed out" gives "ibps-platform-provider:Read timed out". A null message gives
                // "ibps-platform-provider:null" by string concatenation.
                result.setCause("ibps-platform-provider" + ":" + cause.getMessage());
                return result;
            }
            
            @Override
            public APIResult<Void> save(@Valid InnerMessageVo innerMessageVo) {
                // Same handling as saveReply. The InnerMessageVo is not used, so nothing is
                // retried or queued.
                printLog(getClass(), cause);
                APIResult<Void> result = new APIResult<Void>();
                result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
                result.setCause("ibps-platform-provider" + ":" + cause.getMessage());
                return result;
            }
        };
    }
}
