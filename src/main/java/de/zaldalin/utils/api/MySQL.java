package de.zaldalin.utils.api;

import de.zaldalin.ZaldaLinPlugin;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.logging.Level;

public class MySQL {
	
	private static String Host;
	private static String Database;
	private static String User;
	private static String Password;
	private static int Port;
	private static boolean AutoReconnect;
	
	private static Connection connection;
	
	/**
	 * Store the connection data and connect with MySQL.
	 * 
	 * @param host
	 * @param database
	 * @param user
	 * @param password
	 * @param port
	 * @param autoReconnect
	 */
	public MySQL(String host, String database, String user, String password, int port, Boolean autoReconnect) {
		
		Host = host;
		Database = database;
		User = user;
		Password = password;
		Port = port;
		AutoReconnect = autoReconnect;
		connect();
		
	}
	
	/**
	 * Check if  the connection with MySQL is build.
	 * 
	 * @return isConnected
	 */
	public static boolean isConnected() {
		
		try {
			return connection != null && !connection.isClosed();
		} catch (SQLException e) {
			return false;
		}
		
	}
	
	/**
	 * Log a message as warning.
	 * 
	 * @param arg
	 */
	private static void log(String arg) {
		
		ZaldaLinPlugin.getInstance().getLogger().log(Level.WARNING, arg);

		
	}
	
	/**
	 * Connect with MySQL
	 */
	private static void connect() {
		
		try {
			if (!isConnected()) {
				
				connection = DriverManager.getConnection("jdbc:mysql://"+ Host +":"+ Port +"/"+ Database +"?autoReconnect="+ AutoReconnect +"", User, Password);
				
				log("The Connection with MySQL was connected!");
				
			} else {
				
				log("MySQL is connected!");
				
			}
		} catch (SQLException e) {
			
			log("The Connection with MySQL failed!");
			log("Error: "+ e.getMessage());
			
		}
		
	}
	
	/**
	 * Disconnect with MySQL
	 */
	public static void close() {
		
		try {
			
			if(isConnected()) {
				
				connection.close();
				connection = null;
				
				log("The Connection with MySQL was disconnected!");
				
			} else {
				
				log("MySQL isn't connected!");
				
			}
			
		} catch (SQLException e) {
			
			log("Error with disconnect with MySQL!");
			log("Error: "+ e.getMessage());
			
		}
		
	}

	/**
	 * Update a data in MySQL
	 * 
	 * @param qry
	 */
	public static void update(String qry) {
		
		try {
			if(!isConnected()) {
				throw new SQLException("MySQL isn't connected!");
			}
			Statement st = connection.createStatement();
			
			st.executeUpdate(qry);
			
			st.close();
			
		} catch (SQLException e) {
			
			connect();
			
			log("Error: "+ e.getMessage());
			
		}
		
	}
	
	/**
	 * Get a data from MySQL
	 * 
	 * @param qry
	 * @return ResultSet
	 */
	public static ResultSet query(String qry) {
		
		ResultSet rs = null;
		
		try {
			if(!isConnected()) {
				throw new SQLException("MySQL isn't connected!");
			}
			Statement st = connection.createStatement();
			
			st.closeOnCompletion();
			rs = st.executeQuery(qry);
			
		} catch (SQLException e) {
			
			connect();
			
			log("Error: "+ e.getMessage());
			
		}
		
		return rs;
		
	}

}
