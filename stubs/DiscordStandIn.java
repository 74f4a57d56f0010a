// A stand-in for the Discord server: it hands the real disMCbot a TextChannel that prints what is
// posted, and delivers each line of standard input to it as a chat message ("bot:" lines from a bot).
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.Scanner;

import net.dv8tion.jda.api.entities.*;
import net.dv8tion.jda.api.events.message.MessageReceivedEvent;
import net.dv8tion.jda.api.requests.restaction.MessageCreateAction;

public class DiscordStandIn {
    static <T> T fake(Class<T> type, InvocationHandler handler) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
    }

    public static void main(String[] args) {
        disMCbot bot = new disMCbot();
        bot.setUpdateChannel(fake(TextChannel.class, (channel, sendMessage, text) ->
                fake(MessageCreateAction.class, (action, queue, none) -> {
                    System.out.println(text[0]);
                    return null;
                })));

        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            User author = fake(User.class, (user, isBot, none) -> line.startsWith("bot:"));
            Map<String, Object> answers = Map.of("getContentRaw", line, "getAuthor", author, "getIdLong", 0L);
            Message message = fake(Message.class, (m, method, none) -> answers.get(method.getName()));
            bot.onEvent(new MessageReceivedEvent(null, 0, message));
        }
    }
}
