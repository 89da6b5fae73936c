// Stand-in of the CraftBukkit 1.6.4 host: not the real server.
package org.bukkit.inventory.meta;

import java.util.List;

public interface BookMeta extends ItemMeta {
	String getTitle();
	boolean setTitle(String title);
	String getAuthor();
	void setAuthor(String author);
	List<String> getPages();
	void setPages(List<String> pages);
	void addPage(String... pages);
}
