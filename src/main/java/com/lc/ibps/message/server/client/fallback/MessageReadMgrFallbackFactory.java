/*
 * Supplies the message-read client used when a remote save fails. create captures the Throwable,
 * and the only method logs it and returns an UNAVAILABLE_SERVICE result instead of throwing.
 */
package com.lc.ibps.message.server.client.fallback;

import com.lc.ibps.api.base.constants.StateEnum;
import com.lc.ibps.cloud.client.fallback.BaseFallbackFactory;
import com.lc.ibps.cloud.entity.APIResult;
import com.lc.ibps.common.msg.persistence.entity.MessageReadPo;
import com.lc.ibps.message.server.client.IMessageReadMgrServiceClient;

import javax.validation.Valid;

import org.springframework.stereotype.Component;

/**
 * 消息阅读的 <br>
 */
@Component
public class MessageReadMgrFallbackFactory extends BaseFallbackFactory<IMessageReadMgrServiceClient> {

    @Override
    public IMessageReadMgrServiceClient create(Throwable cause) {
        return new IMessageReadMgrServiceClient() {
            
            @Override
            public APIResult<Void> save(@Valid MessageReadPo messageReadPo) {
                // The MessageReadPo is ignored, so the read is not recorded. The caller must check
                // the state to know that.
                printLog(getClass(), cause);
                APIResult<Void> result = new APIResult<Void>();
                result.setState(StateEnum.UNAVAILABLE_SERVICE.getCode());
                // The cause takes the form "ibps-platform-provider:" plus the throwable's message,
                // or "null" when the throwable has no message.
                result.setCause("ibps-platform-provider" + ":" + cause.getMessage());
                return result;
            }
        };
    }
}
