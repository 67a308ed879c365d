// Stand-in for the game client: the chat message types the plugin reads.
package net.runelite.api;

public enum ChatMessageType
{
	GAMEMESSAGE,
	SPAM
}
