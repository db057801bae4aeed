-- Table read by the examples and the tests: psql -h localhost -U postgres -d postgres -f schema.sql
DROP TABLE IF EXISTS tabella001;
CREATE TABLE tabella001 (
    id integer PRIMARY KEY,
    nome varchar(40),
    prezzo real,
    data date
);
INSERT INTO tabella001 VALUES (1, 'primo', 1.5, '2007-03-01');
INSERT INTO tabella001 VALUES (2, 'secondo', 2.25, '2007-03-02');
