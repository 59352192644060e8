/*
 * Supplies the message-reply client used after a failed call. The Throwable passed to create is
 * captured by the returned object, whose save logs it and returns an UNAVAILABLE_SERVICE result.
 */
package com.lc.ibps.message.server.client.fallback;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.cloud.client.fallback.BaseFallbackFactory;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.persistence.entity.MessageReplyPo;
import com.lc.ibps.message.server.client.IMessageReplyMgrServiceClient;

import javax.validation.Valid;

import org.springframework.stereotype.Component;

/**
 * 消息回复的 <br>
 */
@Component
public class MessageReplyMgrFallbackFactory extends BaseFallbackFactory<IMessageReplyMgrServiceClient> {

    @Override
    public IMessageReplyMgrServiceClient create(Throwable cause) {
        return new IMessageReplyMgrServiceClient() {
            
            @Override
            public APIResult<Void> save(@Valid MessageReplyPo messageReplyPo) {
                // The reply is not stored or retried. Only the log entry and the returned state
                // record the failure.
                printLog(getClass(), cause);
                APIResult<Void> result = new APIResult<Void>();
                result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
                // The cause text is the service name, a colon, then the throwable's message, which
                // may be the text "null".
                result.setCause("ibps-platform-provider" + ":" + cause.getMessage());
                return result;
            }
        };
    }
}
