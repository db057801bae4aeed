/*
 * Builds SQL text for select, insert, update and delete from a table name, a column list and
 * column-value maps, and binds each value as a String parameter of a PreparedStatement on one JDBC
 * connection opened in the constructor. Each public method fills a StringBuffer and a params list
 * in the same pass, so placeholder i + 1 receives params.get(i); appendConditions and appendWhere
 * write the text and add the values together, which keeps the two aligned. Updates and deletes go
 * through executeUpdate, which closes its statement, while select returns its ResultSet still
 * open.
 */
package org.vallenix.server.service;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.vallenix.server.service.exception.BackEndHandlerGenericException;
import org.vallenix.server.service.exception.BackEndHandlerInitException;
import org.vallenix.server.service.exception.BackEndHandlerSQLCreationException;

/**
 * Implementation class of <code>BackEndHandler</code> on a JDBC connection. The properties
 * file gives the JDBC <code>driver</code> class and <code>url</code>, and the connection
 * properties (<code>user</code>, <code>password</code>); a path that is not a file is
 * looked up on the class path. Values are sent as statement parameters.
 */
public class BackEndHandlerImpl implements BackEndHandler {

    /** Exception handling prefix. */
    private static final String exceptionPrefix = "[BackEndHandlerImpl Exception]: ";

    /**
     * One connection shared by all calls and opened once in the constructor; because the field is
     * final, every path through the constructor must either assign it or throw.
     */
    private final Connection connection;

    /**
     * @param propertiesFilePath
     *            back end properties file path
     * @throws BackEndHandlerInitException
     */
    public BackEndHandlerImpl(String propertiesFilePath) throws BackEndHandlerInitException {
        Properties properties = new Properties();
        try {
            InputStream in = null;
            // A path naming an existing file is read from disk; anything else, such as a bare
            // name, is resolved as a class path resource.
            if (new File(propertiesFilePath).isFile())
                in = new FileInputStream(propertiesFilePath);
            else
                in = BackEndHandlerImpl.class.getClassLoader().getResourceAsStream(propertiesFilePath);
            // getResourceAsStream gives null instead of throwing when nothing is found, so that
            // case becomes the init exception here.
            if (in == null)
                throw new BackEndHandlerInitException(exceptionPrefix + "Properties not found: " + propertiesFilePath);
            properties.load(in);
            in.close();
            // Loads the class named by the driver property so it can register itself with
            // DriverManager before the connection is requested.
            Class.forName(properties.getProperty("driver"));
            // The whole Properties object is passed, so user, password and every other key in the
            // file reach the driver as connection properties.
            connection = DriverManager.getConnection(properties.getProperty("url"), properties);
        } catch (IOException e) {
            throw new BackEndHandlerInitException(exceptionPrefix + e);
        } catch (ClassNotFoundException e) {
            throw new BackEndHandlerInitException(exceptionPrefix + "JDBC Driver not found: " + e.getMessage());
        } catch (SQLException e) {
            throw new BackEndHandlerInitException(exceptionPrefix + e);
        }
    }

    /**
     * Uses the default properties file, <code>BackEndHandlerImpl.properties</code>.
     * @throws BackEndHandlerInitException
     */
    public BackEndHandlerImpl() throws BackEndHandlerInitException {
        this("BackEndHandlerImpl.properties");
    }

    /**
     * Example: columns [id, nome] and where {id=2} give SELECT id, nome FROM tabella001 WHERE id =
     * ? with params [2].
     */
    public ResultSet select(String table, ArrayList columns, HashMap where)
        throws BackEndHandlerGenericException, BackEndHandlerSQLCreationException {
        StringBuffer sql = new StringBuffer("SELECT ");
        ArrayList params = new ArrayList();
        // A null list selects every column, while an empty list is rejected by checkColumns.
        if (columns == null) {
            sql.append("*");
        } else {
            checkColumns(columns);
            Iterator iter = columns.iterator();
            while (iter.hasNext()) {
                sql.append(iter.next());
                if (iter.hasNext())
                    sql.append(", ");
            }
        }
        // The table name goes into the text as given; only values become parameters.
        sql.append(" FROM " + table);
        appendWhere(sql, where, params);
        try {
            // The statement is left open, because closing it would also close the ResultSet handed
            // back to the caller.
            return prepare(sql, params).executeQuery();
        } catch (SQLException e) {
            throw new BackEndHandlerGenericException(exceptionPrefix + e.getMessage());
        }
    }

    public void insert(String table, HashMap values)
        throws BackEndHandlerGenericException, BackEndHandlerSQLCreationException {
        // Checked first, so an empty map fails before any SQL is built; a null map throws
        // NullPointerException on keySet.
        checkColumns(values.keySet());
        StringBuffer sql = new StringBuffer("INSERT INTO " + table + " (");
        StringBuffer placeholders = new StringBuffer();
        ArrayList params = new ArrayList();
        // Column names and placeholders come from one pass over the entries, so the nth column
        // lines up with the nth ? and the nth param; e.g. {a=1, b=2} gives INSERT INTO t (a, b)
        // VALUES (?, ?) with params [1, 2], in whatever order the HashMap iterates.
        Iterator iter = values.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            sql.append(entry.getKey());
            placeholders.append("?");
            params.add(entry.getValue());
            if (iter.hasNext()) {
                sql.append(", ");
                placeholders.append(", ");
            }
        }
        sql.append(") VALUES (" + placeholders + ")");
        executeUpdate(sql, params);
    }

    public int update(String table, HashMap values)
        throws BackEndHandlerGenericException, BackEndHandlerSQLCreationException {
        // A null where leaves out the WHERE clause, so every row is updated.
        return update(table, values, null);
    }

    public int update(String table, HashMap values, HashMap where)
        throws BackEndHandlerGenericException, BackEndHandlerSQLCreationException {
        checkColumns(values.keySet());
        StringBuffer sql = new StringBuffer("UPDATE " + table + " SET ");
        ArrayList params = new ArrayList();
        // The SET values are added to params before the WHERE values, so they take the first
        // parameter positions; e.g. values {nome=x} and where {id=2} give SET nome = ? WHERE id =
        // ? with params [x, 2].
        appendConditions(sql, values, ", ", params);
        appendWhere(sql, where, params);
        return executeUpdate(sql, params);
    }

    public int delete(String table) throws BackEndHandlerGenericException {
        return delete(table, null);
    }

    /**
     * No column check is made here; a null or empty where deletes every row of the table.
     */
    public int delete(String table, HashMap where) throws BackEndHandlerGenericException {
        StringBuffer sql = new StringBuffer("DELETE FROM " + table);
        ArrayList params = new ArrayList();
        appendWhere(sql, where, params);
        return executeUpdate(sql, params);
    }

    /**
     * @throws BackEndHandlerSQLCreationException if there is no column
     */
    private static void checkColumns(Collection columns) throws BackEndHandlerSQLCreationException {
        // Rejects only an empty collection; a null one throws NullPointerException on isEmpty.
        if (columns.isEmpty())
            throw new BackEndHandlerSQLCreationException(exceptionPrefix + "No Columns Given.");
    }

    /**
     * Appends "column = ?" for each pair, joined by the separator, and adds the values to params.
     */
    private static void appendConditions(StringBuffer sql, HashMap pairs, String separator, ArrayList params) {
        Iterator iter = pairs.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            sql.append(entry.getKey() + " = ?");
            params.add(entry.getValue());
            if (iter.hasNext())
                sql.append(separator);
        }
    }

    private static void appendWhere(StringBuffer sql, HashMap where, ArrayList params) {
        // Null and empty maps both mean no condition, so no bare WHERE keyword is written.
        if (where != null && !where.isEmpty()) {
            sql.append(" WHERE ");
            appendConditions(sql, where, " AND ", params);
        }
    }

    private PreparedStatement prepare(StringBuffer sql, ArrayList params) throws SQLException {
        PreparedStatement statement = connection.prepareStatement(sql.toString());
        // JDBC parameters are numbered from 1, hence i + 1; each value is cast to String, so a
        // value of any other type throws ClassCastException.
        for (int i = 0; i < params.size(); i++) {
            statement.setString(i + 1, (String) params.get(i));
        }
        return statement;
    }

    private int executeUpdate(StringBuffer sql, ArrayList params) throws BackEndHandlerGenericException {
        try {
            PreparedStatement statement = prepare(sql, params);
            // Gives the number of rows the driver reports as affected.
            int affectedRows = statement.executeUpdate();
            statement.close();
            return affectedRows;
        } catch (SQLException e) {
            throw new BackEndHandlerGenericException(exceptionPrefix + e.getMessage());
        }
    }
}
