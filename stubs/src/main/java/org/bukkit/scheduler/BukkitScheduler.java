/*
 * Stand-in for the game server's scheduler: an asynchronous task runs on a thread of its own, and a
 * task for the main thread waits until the server's main thread runs the pending tasks.
 */
package org.bukkit.scheduler;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final BlockingQueue<Runnable> mainThreadTasks = new LinkedBlockingQueue<>();
	private final AtomicInteger running = new AtomicInteger();

	public void runTaskAsynchronously(Plugin plugin, Runnable task) {
		running.incrementAndGet();
		new Thread(() -> {
			try {
				task.run();
			} finally {
				running.decrementAndGet();
			}
		}).start();
	}

	public void runTask(Plugin plugin, Runnable task) {
		mainThreadTasks.add(task);
	}

	/** Run by the stand-in server's main thread: runs the main-thread tasks until no task of either kind is left. */
	public void runPending() throws InterruptedException {
		while (running.get() > 0 || !mainThreadTasks.isEmpty()) {
			Runnable task = mainThreadTasks.poll(10, TimeUnit.MILLISECONDS);
			if (task != null) {
				task.run();
			}
		}
	}
}
