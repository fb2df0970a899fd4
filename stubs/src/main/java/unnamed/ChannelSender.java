package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.SendChannel;

/** Stand-in for kotlinx's ProducerScope (whose channel is itself), with send as the copies call it: continuation first. */
public final class ChannelSender {
    public final ChannelSender channel = this;
    private final SendChannel<Object> target;

    public ChannelSender(SendChannel<Object> target) {
        this.target = target;
    }

    public Object send(Continuation<? super Unit> continuation, Object element) {
        return target.send(element, continuation);
    }
}
