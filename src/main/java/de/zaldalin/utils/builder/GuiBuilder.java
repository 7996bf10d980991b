package de.zaldalin.utils.builder;

import de.zaldalin.ZaldaLinPlugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.HumanEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;

public class GuiBuilder implements Listener {
	
	private Inventory inventory;
	private boolean isOpen;
	private Map<Integer, Consumer<InventoryClickEvent>> clickActions;
	private List<Integer> freeSlots;
	private Player player;

	public enum AnvilSlot {
        INPUT,
        CENTER,
        OUTPUT
    }

    public enum GuiCatogory {
		MAIN,
		FIRSTPATE,
		NEXTPATE,
		FORPATE,
	}

	/**
	 * If the Inventory is a Anvil Inventory
	 *
	 * @param anvilSlot
	 */
	public int getAnvilSlot(AnvilSlot anvilSlot) {

		int slot = 1;

		if(anvilSlot == null || anvilSlot == AnvilSlot.CENTER || inventory.getType() != InventoryType.ANVIL) {

			if(inventory.getType() != InventoryType.ANVIL)
				slot = -1;

		} else {

			if(anvilSlot == AnvilSlot.INPUT) {

				slot = 0;

			} else {

				slot = 2;

			}

		}

		return slot;

	}

	/**
	 * This Method give you a GUI if the Catogory is Main and if you use FORPATE oder NEXTPATE (1, 2, 3, 4...) them give you a pate...
	 *
	 * @param inventoryHolder
	 * @param gc
	 * @param pate
	 */
	public GuiBuilder(InventoryHolder inventoryHolder, GuiCatogory gc, int pate) {

		if(inventoryHolder == null || gc == null)
			return;

		Player player = (Player) inventoryHolder;

		if(gc == GuiCatogory.MAIN) {
			new GuiBuilder(inventoryHolder, 3, "Catogory: "+ gc.toString()).openInventory(player);
		}

		if(gc == GuiCatogory.FORPATE) {
			new GuiBuilder(inventoryHolder, 3, "Catogory: "+ gc.toString()).openInventory(player);
		}

		if(gc == GuiCatogory.NEXTPATE || gc == GuiCatogory.FORPATE) {
			if(pate > 0) {
				new GuiBuilder(inventoryHolder, 3,  gc.toString() +" "+ pate).openInventory(player);
			}
		}

	}
	
	/**
	 * Create a Inventory (GUI) with 1 to 6 rows
	 * 
	 * @param inventoryHolder
	 * @param rows
	 */
	public GuiBuilder(InventoryHolder inventoryHolder, int rows) {
		
		if(rows >= 7) {
			
			rows = 6;
			
		}
		
		this.inventory = Bukkit.createInventory(inventoryHolder, rows * 9);
		
		if(inventoryHolder != null) {
			
			this.player = (Player) inventoryHolder;
			
		}
		
		this.freeSlots = new ArrayList<>();
		this.clickActions = new HashMap<>();
		
		this.isOpen = false;
		
		Bukkit.getPluginManager().registerEvents(this, ZaldaLinPlugin.getInstance());
		
	}

	/**
	 * Create a Inventory of the given InventoryType.
	 * 
	 * @param inventoryHolder
	 * @param inventoryType
	 */
	public GuiBuilder(InventoryHolder inventoryHolder, InventoryType inventoryType) {
		
		this.inventory = Bukkit.createInventory(inventoryHolder, inventoryType);
		
		if(inventoryHolder != null) {
			
			this.player = (Player) inventoryHolder;
			
		}
		this.freeSlots = new ArrayList<>();
		this.clickActions = new HashMap<>();
		
		this.isOpen = false;
		
		Bukkit.getPluginManager().registerEvents(this, ZaldaLinPlugin.getInstance());
		
	}
	
	/**
	 * Create a Custom Inventory (GUI) with 1 to 6 rows
	 * 
	 * @param inventoryHolder
	 * @param rows
	 * @param title
	 */
	public GuiBuilder(InventoryHolder inventoryHolder, int rows, String title) {
		
		if(rows >= 7) {
			
			rows = 6;
			
		}
		
		this.inventory = Bukkit.createInventory(inventoryHolder, rows * 9, ChatColor.translateAlternateColorCodes('&', title));
		
		if(inventoryHolder != null) {
			
			this.player = (Player) inventoryHolder;
			
		}
		
		this.freeSlots = new ArrayList<>();
		this.clickActions = new HashMap<>();
		
		this.isOpen = false;
		
		Bukkit.getPluginManager().registerEvents(this, ZaldaLinPlugin.getInstance());
		
	}
	
	/**
	 * Create a Custom Inventory of the given InventoryType.
	 * 
	 * @param inventoryHolder
	 * @param inventoryType
	 * @param title
	 */
	public GuiBuilder(InventoryHolder inventoryHolder, InventoryType inventoryType, String title) {
		
		this.inventory = Bukkit.createInventory(inventoryHolder, inventoryType, ChatColor.translateAlternateColorCodes('&', title));
		
		if(inventoryHolder != null) {
			
			this.player = (Player) inventoryHolder;
			
		}
		this.freeSlots = new ArrayList<>();
		this.clickActions = new HashMap<>();
		
		this.isOpen = false;
		
		Bukkit.getPluginManager().registerEvents(this, ZaldaLinPlugin.getInstance());
		
	}
	
	/**
	 * Set free slots.
	 * 
	 * @param slots
	 * @return GuiBuilder
	 */
	public GuiBuilder withFreeSlots(int... slots) {
		
		for(int slot : slots) {
			
			this.freeSlots.add(slot);
			
		}
		return this;
		
	}
	
	/**
	 * Set free slots.
	 * 
	 * @param slots
	 * @return
	 */
	public GuiBuilder withFreeSlotsArraw(int[] slots) {
		
		for(int slot : slots) {
			
			this.freeSlots.add(slot);
			
		}
		return this;
		
	}
	
	/**
	 * Set free slots.
	 * 
	 * @param slots
	 * @return
	 */
	public GuiBuilder withFreeSlotsList(List<Integer> slots) {
		
		for(int slot : slots) {
			
			this.freeSlots.add(slot);
			
		}
		return this;
		
	}
	
	/**
	 * Set a item in the inventory.
	 * 
	 * @param itemStack
	 * @param slot
	 * @return GuiBuilder
	 */
	public GuiBuilder setSlot(ItemStack itemStack, int slot) {
		
		this.inventory.setItem(slot, itemStack);
		return this;
		
	}
	
	/**
	 * Set a item in the inventory with item amount.
	 * 
	 * @param itemStack
	 * @param slot
	 * @param amount
	 * @return GuiBuilder
	 */
	public GuiBuilder setSlot(ItemStack itemStack, int slot, int amount) {
		
		itemStack.setAmount(amount);
		this.inventory.setItem(slot, itemStack);
		return this;
		
	}
	
	/**
	 * Set a item and a action in the inventory.
	 * 
	 * @param itemStack
	 * @param slot
	 * @param action
	 * @return GuiBuilder
	 */
	public GuiBuilder setSlot(ItemStack itemStack, int slot, Consumer<InventoryClickEvent> action) {
		
		this.inventory.setItem(slot, itemStack);
		this.clickActions.put(slot, action);
		return this;
		
	}
	
	/**
	 * Set a item and a action in the inventory with item amount.
	 * 
	 * @param itemStack
	 * @param slot
	 * @param amount
	 * @param action
	 * @return GuiBuilder
	 */
	public GuiBuilder setSlot(ItemStack itemStack, int slot, int amount, Consumer<InventoryClickEvent> action) {
		
		itemStack.setAmount(amount);
		this.inventory.setItem(slot, itemStack);
		this.clickActions.put(slot, action);
		return this;
		
	}
	
	/**
	 * Set a item and a action in list.
	 * 
	 * @param itemStack
	 * @param action
	 * @param slots
	 * @return GuiBuilder
	 */
	public GuiBuilder setSlot(ItemStack itemStack, Consumer<InventoryClickEvent> action, int... slots) {
		
		for(int slot : slots) {
			
			this.inventory.setItem(slot, itemStack);
			this.clickActions.put(slot, action);
			
		}
		return this;
		
	}
	
	/**
	 * Set a item and a action in arrow.
	 * 
	 * @param itemStack
	 * @param action
	 * @param slots
	 * @return GuiBuilder
	 */
	public GuiBuilder setSlotArraw(ItemStack itemStack, Consumer<InventoryClickEvent> action, int[] slots) {
		
		for(int slot : slots) {
			
			this.inventory.setItem(slot, itemStack);
			this.clickActions.put(slot, action);
			
		}
		return this;
		
	}
	
	/**
	 * Set a item and a action in list.
	 * 
	 * @param itemStack
	 * @param action
	 * @param slots
	 * @return GuiBuilder
	 */
	public GuiBuilder setSlotList(ItemStack itemStack, Consumer<InventoryClickEvent> action, List<Integer> slots) {
		
		for(int slot : slots) {
			
			this.inventory.setItem(slot, itemStack);
			this.clickActions.put(slot, action);
			
		}
		return this;
		
	}
	
	/**
	 * Set a item without action in list.
	 * 
	 * @param itemStack
	 * @param slots
	 * @return GuiBuilder
	 */
	public GuiBuilder setSlot(ItemStack itemStack, int... slots) {
		
		for(int slot : slots) {
			
			this.inventory.setItem(slot, itemStack);
			
		}
		return this;
		
	}
	
	/**
	 * Set a item without action in arraw.
	 * 
	 * @param itemStack
	 * @param slots
	 * @return GuiBuilder
	 */
	public GuiBuilder setSlotArraw(ItemStack itemStack, int[] slots) {
		
		for(int slot : slots) {
			
			this.inventory.setItem(slot, itemStack);
			
		}
		return this;
		
	}
	
	/**
	 * Set a item without action in list.
	 * 
	 * @param itemStack
	 * @param slots
	 * @return GuiBuilder
	 */
	public GuiBuilder setSlotList(ItemStack itemStack, List<Integer> slots) {
		
		for(int slot : slots) {
			
			this.inventory.setItem(slot, itemStack);
			
		}
		return this;
		
	}
	
	/**
	 * Set a item with permission.
	 * 
	 * @param itemStack
	 * @param slot
	 * @param permission
	 * @return GuiBuilder
	 */
	public GuiBuilder setSlot(ItemStack itemStack, int slot, String permission) {
		
		if(this.player != null && this.player.hasPermission(permission)) {
			
			this.inventory.setItem(slot, itemStack);
			
		}
		return this;
		
	}
	
	/**
	 * Set a item with permission and amount.
	 * 
	 * @param itemStack
	 * @param slot
	 * @param amount
	 * @param permission
	 * @return GuiBuilder
	 */
	public GuiBuilder setSlot(ItemStack itemStack, int slot, int amount, String permission) {
		
		if(this.player != null && this.player.hasPermission(permission)) {
			
			itemStack.setAmount(amount);
			this.inventory.setItem(slot, itemStack);
			
		}
		return this;
		
	}
	
	/**
	 * Set a item with permission and action.
	 * 
	 * @param itemStack
	 * @param slot
	 * @param action
	 * @param permission
	 * @return GuiBuilder
	 */
	public GuiBuilder setSlot(ItemStack itemStack, int slot, Consumer<InventoryClickEvent> action, String permission) {
		
		if(this.player != null && this.player.hasPermission(permission)) {
			
			this.inventory.setItem(slot, itemStack);
			this.clickActions.put(slot, action);
			
		}
		return this;
		
	}
	
	/**
	 * Set a item with permission, amount and action.
	 * 
	 * @param itemStack
	 * @param slot
	 * @param amount
	 * @param action
	 * @param permission
	 * @return GuiBuilder
	 */
	public GuiBuilder setSlot(ItemStack itemStack, int slot, int amount, Consumer<InventoryClickEvent> action, String permission) {
		
		if(this.player != null && this.player.hasPermission(permission)) {
			
			itemStack.setAmount(amount);
			this.inventory.setItem(slot, itemStack);
			this.clickActions.put(slot, action);
			
		}
		return this;
		
	}
	
	/**
	 * Set a item with permission and action in list.
	 * 
	 * @param itemStack
	 * @param action
	 * @param permission
	 * @param slots
	 * @return GuiBuilder
	 */
	public GuiBuilder setSlot(ItemStack itemStack, Consumer<InventoryClickEvent> action, String permission, int... slots) {
		
		if(this.player != null && this.player.hasPermission(permission)) {
			
			for(int slot : slots) {
				
				this.inventory.setItem(slot, itemStack);
				this.clickActions.put(slot, action);
				
			}
			
		}
		return this;
		
	}
	
	/**
	 * Set a item with permission in list.
	 * 
	 * @param itemStack
	 * @param permission
	 * @param slots
	 * @return GuiBuilder
	 */
	public GuiBuilder setSlot(ItemStack itemStack, String permission, int... slots) {
		
		if(this.player != null && this.player.hasPermission(permission)) {
			
			for(int slot : slots) {
				
				this.inventory.setItem(slot, itemStack);
				
			}
			
		}
		return this;
		
	}
	
	/**
	 * Set a item with permission in arraw.
	 * 
	 * @param itemStack
	 * @param permission
	 * @param slots
	 * @return GuiBuilder
	 */
	public GuiBuilder setSlotArraw(ItemStack itemStack, String permission, int[] slots) {
		
		if(this.player != null && this.player.hasPermission(permission)) {
			
			for(int slot : slots) {
				
				this.inventory.setItem(slot, itemStack);
				
			}
			
		}
		return this;
		
	}
	
	/**
	 * Set a item with permission in list.
	 * 
	 * @param itemStack
	 * @param permission
	 * @param slots
	 * @return GuiBuilder
	 */
	public GuiBuilder setSlotList(ItemStack itemStack, String permission, List<Integer> slots) {
		
		if(this.player != null && this.player.hasPermission(permission)) {
			
			for(int slot : slots) {
				
				this.inventory.setItem(slot, itemStack);
				
			}
			
		}
		return this;
		
	}
	
	/**
	 * Set a item on all empty slots.
	 * 
	 * @param itemStack
	 * @return GuiBuilder
	 */
	public GuiBuilder placeHolder(ItemStack itemStack) {
		
		for(int i = 0; i < this.inventory.getSize(); i++) {
			
			if(this.inventory.getItem(i) == null) {
				
				setSlot(itemStack, i);
				
			}
			
		}
		return this;
		
	}
	
	/**
	 * Set a item on all empty slots with max. size.
	 * 
	 * @param itemStack
	 * @param size
	 * @return GuiBuilder
	 */
	public GuiBuilder placeHolder(ItemStack itemStack, int size) {
		
		for(int i = 0; i < size; i++) {
			
			if(this.inventory.getItem(i) == null) {
				
				setSlot(itemStack, i);
				
			}
			
		}
		return this;
		
	}
	
	/**
	 * Replace itemstack.
	 * 
	 * @param itemStack
	 * @param slot
	 * @param replaceItemStack
	 * @return
	 */
	public GuiBuilder replaceItem(ItemStack itemStack, int slot, ItemStack replaceItemStack) {
		
		if(contains(itemStack, slot)) {
			
			setSlot(replaceItemStack, slot);
			
		}
		return this;
		
	}
	
	/**
	 * Open the player the inventory.
	 * 
	 * @param player
	 * @return GuiBuilder
	 */
	public GuiBuilder openInventory(Player player) {
		
		player.openInventory(this.inventory);
		if(!this.isOpen) {
			HandlerList.unregisterAll(this);
			Bukkit.getPluginManager().registerEvents(this, ZaldaLinPlugin.getInstance());
		}
		this.isOpen = true;
		return this;
		
	}
	
	/**
	 * Open the player the inventory.
	 * 
	 * @return
	 */
	public GuiBuilder openInventory() {
		
		if(this.player != null) {
			
			this.player.openInventory(this.inventory);
			if(!this.isOpen) {
				HandlerList.unregisterAll(this);
				Bukkit.getPluginManager().registerEvents(this, ZaldaLinPlugin.getInstance());
			}
			this.isOpen = true;
			
		}
		return this;
		 
	}
	
	
	/**
	 * Update the player the inventory.
	 * 
	 * @param player
	 * @return GuiBuilder
	 */
	public GuiBuilder updateInventory(Player player) {
		
		player.updateInventory();
		return this;
		
	}

	
	/**
	 * Close the player the inventory.
	 * 
	 * @param player
	 * @return GuiBuilder
	 */
	public GuiBuilder closeInventory(Player player) {
		
		player.closeInventory();
		return this;
		
	}
	
	 /**
	  * Set the max. of stack size.
	  * 
	  * @param maxStack
	  * @return GuiBuilder
	  */
	public GuiBuilder setMaxStackSize(int maxStack) {
		
		this.inventory.setMaxStackSize(maxStack);
		return this;
		
	}
	
	/**
	 * Get the first slot holding the itemstack, 0 if none.
	 * 
	 * @param itemStack
	 * @return itemStackSlot
	 */
	public int firstItem(ItemStack itemStack) {
		
		int itemStackSlot = 0;
		
		for(int i = 0; i < this.inventory.getSize(); i++) {
			
			if(Objects.equals(this.inventory.getItem(i), itemStack)) {
				
				itemStackSlot = i;
				break;
				
			}
			
		}
		return itemStackSlot;
		
	}
	
	/**
	 * Get the first itemstack on the inventory.
	 * 
	 * @return
	 */
	public ItemStack firstItem() {
		
		ItemStack itemStack = null;
		
		for(int i = 0; i < this.inventory.getSize(); i++) {
			
			if(this.inventory.getItem(i) != null) {
				
				itemStack = this.inventory.getItem(i);
				break;
				
			}
			
		}
		return itemStack;
		
	}
	
	/**
	 * Clear the inventory.
	 * 
	 * @return GuiBuilder
	 */
	public GuiBuilder clear() {
		
	    for(int i = 0; i < this.inventory.getSize(); i++) {
	    	
	    	setSlot(new ItemStack(Material.AIR), i);
	    	
	    }
	    return this;
	    
	}
	
	/**
	 * Get the first empty slot on the inventory, 0 if none.
	 * 
	 * @return emptySlot
	 */
	public int firstEmpty() {
		
		int emptySlot = 0;
		
		for(int i = 0; i < this.inventory.getSize(); i++) {
			
			if(this.inventory.getItem(i) == null) {
				
				emptySlot = i;
				break;
				
			}
			
		}
		return emptySlot;
		
	}
	
	/**
	 * Check if the slot on the inventory holds the itemstack.
	 * 
	 * @param itemStack
	 * @param slot
	 * @return true if inventory slot contains item, false if not.
	 */
	public boolean contains(ItemStack itemStack, int slot) {
		
		boolean check = false;
		
		if(Objects.equals(this.inventory.getItem(slot), itemStack)) {
		
			check = true;
		
		} else 
			check = false;
		
		return check;
		
	}
	
	/**
	 * Check if the inventory holds the itemstack.
	 * 
	 * @param itemStack
	 * @return true if the inventory contains the ItemStack
	 */
	public boolean contains(ItemStack itemStack) {
		
		boolean check = false;
		
		for(int i = 0; i < this.inventory.getSize(); i++) {
			
			if(Objects.equals(this.inventory.getItem(i), itemStack)) {
				
				check = true;
				break;
				
			}
			
		}
		return check;
		
	}
	
	/**
	 * Get the itemstack from slot.
	 * 
	 * @param slot
	 * @return
	 */
	public ItemStack contains(int slot) {
		
		return this.inventory.getItem(slot);
		
	}
	
	/**
	 * Get a itemstack from slot.
	 * 
	 * @param slot
	 * @return ItemStack
	 */
	public ItemStack getItem(int slot) {
		
		return this.inventory.getItem(slot);
		
	}
	
	/**
	 * Get inventory size
	 * 
	 * @return InventorySize
	 */
	public int getSize() {
		
		return this.inventory.getSize();
		
	}
	
	/**
	 * Get inventory name / title
	 * 
	 * @return TitleName
	 */
	public String getTitle() {
		
		return this.inventory.getTitle();
		
	}
	
	/**
	 * Get inventory type
	 * 
	 * @return InventoryType
	 */
	public InventoryType getType() {
		
		return this.inventory.getType();
		
	}
	
	/**
	 * Get inventory holder
	 * 
	 * @return
	 */
	public InventoryHolder getHolder() {
		
		return this.inventory.getHolder();
		
	}
	
	/**
	 * Get inventory player
	 * 
	 * @return
	 */
	public Player getPlayer() {
		
		return (Player) this.inventory.getHolder();
		
	}
	
	/**
	 * Get inventory name
	 * 
	 * @return InventoryName
	 */
	public String getName() {
		
		return this.inventory.getName();
		
	}

	/**
	 * Get inventory max size
	 * 
	 * @return MaxStackSize
	 */
	public int getMaxStackSize() {
		
		return this.inventory.getMaxStackSize();
		
	}

	/**
	 * Get viewers of the inventory.
	 * 
	 * @return Viewers
	 */
	public List<HumanEntity> getViewers() {
		
		return this.inventory.getViewers();
		
	}
	
	/**
	 * Get the inventory
	 * 
	 * @return
	 */
	@Deprecated
	public Inventory toInventory() {
		
		return this.inventory;
		
	}
	
	/**
	 * Method for close the inventory. Do not touch that.
	 * 
	 * @param event
	 */
	@EventHandler
	public void closeInventory(InventoryCloseEvent event) {
		
		Inventory inv = event.getInventory();
		
		if(this.isOpen) {
			if(inv != null && inv.getTitle() != null && inv.equals(this.inventory)) {
				
				this.isOpen = false;
				HandlerList.unregisterAll(this);
				
			}
			
		}
		
	}
	
	/**
	 * Method for execute the actions. Do not touch that.
	 * 
	 * @param event
	 */
	@EventHandler
	public void executeActions(InventoryClickEvent event) {
		
		Inventory inv = event.getClickedInventory();
		
		if(inv != null && inv.getTitle() != null && this.isOpen) {
			if(inv.equals(this.inventory)) {
				
				if(!(this.freeSlots.contains(event.getSlot()))) {
				
					event.setCancelled(true);
					
				}
				
				if(this.clickActions.containsKey(event.getSlot())) {
					
					this.clickActions.get(event.getSlot()).accept(event);
					
				}
				
			}
			
		}
		
	}

}
