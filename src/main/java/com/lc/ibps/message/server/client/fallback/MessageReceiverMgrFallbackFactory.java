/*
 * Supplies the message-receiver client for failed calls. Each create call wraps the given
 * Throwable, and save logs it and returns an UNAVAILABLE_SERVICE result rather than propagating an
 * exception.
 */
package com.lc.ibps.message.server.client.fallback;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.cloud.client.fallback.BaseFallbackFactory;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.persistence.entity.MessageReceiverPo;
import com.lc.ibps.message.server.client.IMessageReceiverMgrServiceClient;

import javax.validation.Valid;

import org.springframework.stereotype.Component;

/**
 * 消息接收者的 <br>
 */
@Component
public class MessageReceiverMgrFallbackFactory extends BaseFallbackFactory<IMessageReceiverMgrServiceClient> {

    @Override
    public IMessageReceiverMgrServiceClient create(Throwable cause) {
        return new IMessageReceiverMgrServiceClient() {
            
            @Override
            public APIResult<Void> save(@Valid MessageReceiverPo messageReceiverPo) {
                // The receiver argument is dropped, so nothing is saved. The caller learns this
                // only from the result state.
                printLog(getClass(), cause);
                APIResult<Void> result = new APIResult<Void>();
                result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
                // For example, a cause message of "Connection refused" becomes
                // "ibps-platform-provider:Connection refused".
                result.setCause("ibps-platform-provider" + ":" + cause.getMessage());
                return result;
            }
        };
    }
}
