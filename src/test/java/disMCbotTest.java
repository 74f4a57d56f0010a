/*
 * Tests feed a disMCbot mocked chat messages through onEvent and check which notices it sends to a
 * mocked TextChannel. Each message carries raw text and an author bot flag, and notices go out
 * only after setUpdateChannel.
 */
import static org.mockito.Mockito.*;

import net.dv8tion.jda.api.entities.*;
import net.dv8tion.jda.api.events.message.MessageReceivedEvent;
import net.dv8tion.jda.api.requests.restaction.MessageCreateAction;
import org.junit.Test;

public class disMCbotTest {
    private final disMCbot bot = new disMCbot();
    private final TextChannel channel = mock(TextChannel.class);
    /**
     * Returned for every sendMessage text, so queue() calls can be counted across notices.
     */
    private final MessageCreateAction action = mock(MessageCreateAction.class);
    { when(channel.sendMessage(anyString())).thenReturn(action); }

    private void chat(String text, boolean fromBot) {
        // Deep stubs let getAuthor().isBot() be stubbed without a separate User mock.
        Message message = mock(Message.class, RETURNS_DEEP_STUBS);
        when(message.getContentRaw()).thenReturn(text);
        when(message.getAuthor().isBot()).thenReturn(fromBot);
        bot.onEvent(new MessageReceivedEvent(null, 0, message));
    }

    @Test
    public void postsANoticeForEachGameEvent() {
        bot.setUpdateChannel(channel);
        chat("Player1 died", false);
        chat("Player1 Exp +5", false);
        chat("Player1 drowned", false);
        verify(channel).sendMessage("Player1 has died in Minecraft!");
        verify(channel).sendMessage("Player1 gained experience in Minecraft!");
        verify(channel).sendMessage("Player1 has drowned - they got thirsty!");
        // Three notices, each queued exactly once.
        verify(action, times(3)).queue();
    }

    @Test
    public void postsOnlyTheFirstCaseSensitiveMatchFromAPerson() {
        chat("Player1 died", false); // no channel yet: only logged
        bot.setUpdateChannel(channel);
        chat("Player1 died", true);
        chat("player1 died", false);
        chat("Player1 died and drowned", false);
        verify(channel).sendMessage("Player1 has died in Minecraft!");
        // Exactly one notice is sent: the bot's line and the lowercase name post nothing, and the
        // died-and-drowned line yields only the died notice.
        verifyNoMoreInteractions(channel);
    }
}
