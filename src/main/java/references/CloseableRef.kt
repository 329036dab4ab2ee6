package references

typealias CloseableRef = refs.CloseableRef
