/*
 * Runs a JDA Discord bot that scans incoming messages for fixed phrases and posts a matching
 * announcement to one text channel. main builds the client, registers a single listener instance,
 * waits until it is ready, then hands that listener the channel looked up by ID. Until that
 * handoff the channel is null, so earlier matches are logged but not announced.
 */
import javax.annotation.Nonnull;
import javax.security.auth.login.LoginException;

import net.dv8tion.jda.api.JDA;
import net.dv8tion.jda.api.JDABuilder;
import net.dv8tion.jda.api.entities.TextChannel;
import net.dv8tion.jda.api.events.message.MessageReceivedEvent;
import net.dv8tion.jda.api.hooks.ListenerAdapter;
import net.dv8tion.jda.api.requests.GatewayIntent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class disMCbot extends ListenerAdapter {
    /**
     * Target of every announcement; each send checks it for null first.
     */
    private TextChannel updateChannel;

    private static final Logger logger = LogManager.getLogger(disMCbot.class);


    public static void main(String[] args) throws LoginException, InterruptedException {

        logger.info("Starting Discord Comms...");

        // Create the JDA instance
        String token = "YOUR_BOT_TOKEN";
        String channelId = "YOUR_CHANNEL_ID";
        JDABuilder builder = JDABuilder.createDefault(token);
        // Without this intent getContentRaw returns empty text for most messages, so no phrase
        // would ever match.
        builder.enableIntents(GatewayIntent.MESSAGE_CONTENT);

        // Register the listener with the JDA instance
        disMCbot bot = new disMCbot();
        builder.addEventListeners(bot);

        // Build and login to JDA
        JDA jda = builder.build().awaitReady();

        // Hand the update channel to the listener
        bot.setUpdateChannel(jda.getTextChannelById(channelId));
    }

    @Override
    public void onMessageReceived(@Nonnull MessageReceivedEvent event) {


        // Handle Discord messages
        if (event.getAuthor().isBot()) return; // Ignore messages from bots

        // Matching is a case-sensitive substring test on the raw text.
        String message = event.getMessage().getContentRaw();

            // Branches run in order and only the first match fires, so a message with both
            // "Player1 died" and "drowned" yields only the death announcement.
            if (message.contains("Player1 died")){
                logger.info("Player1 died - detected");
                if (updateChannel != null) {
                    // queue() sends asynchronously, so the next log line runs before Discord
                    // confirms delivery.
                    updateChannel.sendMessage("Player1 has died in Minecraft!").queue();
                logger.info("Message Posted in Discord.");}
            } else if (message.contains("Player1 Exp")) {
                logger.info("Player1 Exp Gained");
                if (updateChannel != null) {
                    updateChannel.sendMessage("Player1 gained experience in Minecraft!").queue();
                    logger.info("Message sent to Discord.");
                }
            }
            else if (message.contains("drowned")){
                // The check does not require "Player1", so any message containing "drowned"
                // triggers this announcement.
                logger.info("Player1 has drowned");
                if (updateChannel != null) {
                    updateChannel.sendMessage("Player1 has drowned - they got thirsty!").queue();
                    logger.info("Message sent to Discord.");
                }
            }



    }

    /**
     * getTextChannelById returns null for an unknown ID, which leaves all sends disabled.
     */
    public void setUpdateChannel(TextChannel channel) {this.updateChannel = channel;}

}
