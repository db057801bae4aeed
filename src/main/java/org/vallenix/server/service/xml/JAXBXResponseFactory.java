/*
 * Builds Xresponse JAXB trees, either a single ok or error message or a rowset copied from a JDBC
 * ResultSet. Both build methods use the static object factory and type table that the constructor
 * fills, so an instance must be constructed before either method is called. Each new instance
 * replaces those static values for all callers.
 */
package org.vallenix.server.service.xml;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.xml.bind.JAXBException;

import org.vallenix.server.service.xml.exception.JAXBXResponseFactoryBuildingException;
import org.vallenix.server.service.xml.xresponse.Column;
import org.vallenix.server.service.xml.xresponse.Message;
import org.vallenix.server.service.xml.xresponse.ObjectFactory;
import org.vallenix.server.service.xml.xresponse.Row;
import org.vallenix.server.service.xml.xresponse.Rowset;
import org.vallenix.server.service.xml.xresponse.Xresponse;

public class JAXBXResponseFactory{
		/**
		 * Static and reassigned by every constructor call, so all instances share whichever
		 * factory was built last.
		 */
		protected static ObjectFactory objectFactory = null;
		private static String exceptionPrefix ="[XResponseFactory Exception]: ";
		/**
		 * Maps a lower-cased database type name to the type word written on each column; several
		 * names share one word, e.g. varchar, text and char all become chars, and dates and
		 * timestamps are also sent as chars.
		 */
		private static Hashtable XResponseTypesMapping = null;
		
		public JAXBXResponseFactory(){
			objectFactory =new ObjectFactory();
			//associating each SQL Types to a string
			XResponseTypesMapping = new Hashtable(20);
			XResponseTypesMapping.put("bit varying","bits");
			XResponseTypesMapping.put("bit","bits");
			XResponseTypesMapping.put("boolean","boolean");
			XResponseTypesMapping.put("character varying","chars");
			XResponseTypesMapping.put("varchar","chars");
			XResponseTypesMapping.put("character","chars");
			XResponseTypesMapping.put("char","chars");
			XResponseTypesMapping.put("text","chars");
			XResponseTypesMapping.put("integer","int");
			XResponseTypesMapping.put("int4","int");
			XResponseTypesMapping.put("int","int");  
			XResponseTypesMapping.put("real","float");
			XResponseTypesMapping.put("float","float");
			XResponseTypesMapping.put("float4","float");
			XResponseTypesMapping.put("timestamp","chars");
			XResponseTypesMapping.put("timestamp without time zone","chars");
			XResponseTypesMapping.put("timestamp with time zone","chars");
			XResponseTypesMapping.put("timestamptz","chars");
			XResponseTypesMapping.put("date","chars");
		}
		    				
		public Object buildXresponse(boolean ok, String message) throws JAXBXResponseFactoryBuildingException{
			Xresponse xresponse = null;
			Message xrespMessage = null;
			
			try {
				xresponse = objectFactory.createXresponse();
				xrespMessage = objectFactory.createMessage();
				if(ok) 
					xrespMessage.setResult("ok");
				else
					xrespMessage.setResult("error");
				// The content list starts empty here, so the message text becomes its only entry.
				xrespMessage.getContent().add(message);
				xresponse.setMessage(xrespMessage);
			} catch (JAXBException e) {
				throw new JAXBXResponseFactoryBuildingException(exceptionPrefix+e);
			}
			return xresponse;
		}
		
		public Object buildXresponse(ResultSet resultSet) throws JAXBXResponseFactoryBuildingException{
			Xresponse xresponse = null;
			Rowset rowset = null;
			Row row = null;
			Column column = null;
			ResultSetMetaData resSetMeta = null;
			int columnsNumber = 0;
			String columnTypeStr;
			String columnNameStr;
			String columnValueStr;
			
			try{
				xresponse = objectFactory.createXresponse();
				rowset = objectFactory.createRowset();
				resSetMeta = resultSet.getMetaData();
				// Read once, so every row uses the same column count and metadata.
				columnsNumber = resSetMeta.getColumnCount();
				// Advances the cursor to the end of the result set; the result set is not closed
				// here.
				while (resultSet.next()){
					row = objectFactory.createRow();
					// JDBC columns are numbered from 1, hence i+1; with three columns the loop
					// reads indexes 1, 2 and 3.
					for(int i=0;i<columnsNumber;i++){
						column = objectFactory.createColumn();
						columnTypeStr = resSetMeta.getColumnTypeName(i+1);
						// The name is lower-cased before lookup, so INT4 and int4 both map to int;
						// a type name missing from the table leaves the column type null.
						column.setType((String)XResponseTypesMapping.get(columnTypeStr.toLowerCase()));
						columnNameStr = resSetMeta.getColumnName(i+1);
						column.setName(columnNameStr);
						columnValueStr = resultSet.getString(i+1);
						
						if (columnValueStr == null){
							// SQL NULL is written as the text NULL so that each column still
							// carries a value.
							columnValueStr = "NULL";
						}
						
						column.setValue(columnValueStr);
						row.getColumn().add(column);
					}
					rowset.getRow().add(row);
				}
				// An empty result set still yields a rowset, with zero rows.
				xresponse.setRowset(rowset);
			} catch (JAXBException e){
				throw new JAXBXResponseFactoryBuildingException (exceptionPrefix+e);
			} catch (SQLException e){
				throw new JAXBXResponseFactoryBuildingException (exceptionPrefix+e);
			}
			return xresponse;
		}
}
