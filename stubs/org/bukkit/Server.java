// Stand-in for the Minecraft server that runs the plugin.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;

import me.kolorafa.premiumproxy.PremiumStatusEvent;
import me.seba.PremiumMoney.PremiumMain;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.event.*;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit, registerEvents keeps only the last listener, and getPlayerExact never returns
 * null, even for a name that is not online.
 */
public class Server {
	public interface Player { void sendMessage(String message); }

	private final Economy economy = (name, amount) -> System.out.println("Deposited " + amount + " to " + name);
	private Listener listener;

	public Server getPluginManager() { return this; }
	public Server getServicesManager() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }
	public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) { return () -> service.cast(economy); }
	public Player getPlayerExact(String name) { return message -> System.out.println("[" + name + "] " + message); }

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		JavaPlugin plugin = new PremiumMain();
		plugin.init(server, new File(args[0]));
		plugin.onEnable();
		for (int i = 1; i < args.length; i++)
			for (Method method : server.listener.getClass().getMethods())
				if (method.isAnnotationPresent(EventHandler.class))
					method.invoke(server.listener, new PremiumStatusEvent(args[i].split(":")[0], args[i].endsWith(":premium")));
		plugin.onDisable();
	}
}
