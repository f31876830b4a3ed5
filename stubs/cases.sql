-- Stand-in of the application's SQL Server database: the CASES table that Dbconnection queries.
DROP TABLE IF EXISTS CASES;
CREATE TABLE CASES(CASE_ID INT PRIMARY KEY, APPLICATION_ID VARCHAR(20), STATUS VARCHAR(20));
INSERT INTO CASES VALUES (1, 'A100', 'Open'), (2, 'A101', 'Closed'), (3, 'A102', 'Open');
